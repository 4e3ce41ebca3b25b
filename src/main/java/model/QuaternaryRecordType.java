/*
 * Holds one immutable network type id; equality is by identity.
 */
package model;

public final class QuaternaryRecordType implements RecordType {
    public final int id;

    public QuaternaryRecordType(int id) {
        this.id = id;
    }
}
