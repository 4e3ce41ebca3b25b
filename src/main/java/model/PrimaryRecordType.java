/*
 * Holds one immutable network type id; equality is by identity.
 */
package model;

public final class PrimaryRecordType implements RecordType {
    public final int id;

    public PrimaryRecordType(int id) {
        this.id = id;
    }
}
