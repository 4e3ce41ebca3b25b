/*
 * Holds one immutable network type id; equality is by identity.
 */
package model;

public final class TertiaryRecordType implements RecordType {
    public final int id;

    public TertiaryRecordType(int id) {
        this.id = id;
    }
}
