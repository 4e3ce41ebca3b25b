package model;

/**
 * A family of network types; RecordTypeRegistry sorts the network type ids into them.
 */
public interface RecordType {
}
