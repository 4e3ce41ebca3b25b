/*
 * Holds one network type id; equality is by identity, not by id.
 */
package model;

public final class DefaultRecordType implements RecordType {
    public final int id;

    public DefaultRecordType(int id) {
        this.id = id;
    }
}
