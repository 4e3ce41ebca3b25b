/*
 * Holds one immutable network type id; equality is by identity.
 */
package model;

public final class SecondaryRecordType implements RecordType {
    public final int id;

    public SecondaryRecordType(int id) {
        this.id = id;
    }
}
