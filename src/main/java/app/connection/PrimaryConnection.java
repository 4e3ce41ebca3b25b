package app.connection;

import U1.g_2;

public final class PrimaryConnection implements Connection {

    public PrimaryConnection() {
    }

    /**
     * Equality depends only on the class, so all instances are interchangeable.
     */
    @Override
    public boolean equals(Object other) {
        return g_2.a(other != null ? other.getClass() : null, PrimaryConnection.class);
    }

    @Override
    public int hashCode() {
        // A constant hash is consistent with class-only equality.
        return -935494815;
    }

    @Override
    public String toString() {
        return "PrimaryConnection()";
    }
}
