/*
 * Stateless Connection marker: every PrimaryConnection equals every other one, with a fixed hash
 * and string; mergeCellLists uses this class to pick out primary cells.
 */
package app.connection;

import reflect.Intrinsics;

public final class PrimaryConnection implements Connection {

    public PrimaryConnection() {
    }

    @Override
    public boolean equals(Object other) {
        return Intrinsics.areEqual(other != null ? other.getClass() : null, PrimaryConnection.class);
    }

    @Override
    public int hashCode() {
        return -935494815;
    }

    @Override
    public String toString() {
        return "PrimaryConnection()";
    }
}
