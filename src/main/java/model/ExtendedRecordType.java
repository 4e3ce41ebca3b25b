/*
 * Holds one immutable network type id; equality is by identity.
 */
package model;

public final class ExtendedRecordType implements RecordType {
    public final int id;

    public ExtendedRecordType(int id) {
        this.id = id;
    }
}
