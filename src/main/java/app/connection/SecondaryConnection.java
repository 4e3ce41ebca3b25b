/*
 * Stateless Connection marker: any two SecondaryConnection instances are equal.
 */
package app.connection;

public final class SecondaryConnection implements Connection {

    public SecondaryConnection() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SecondaryConnection)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A constant hash taken from Boolean.hashCode(false) keeps hashCode consistent with
        // equals.
        return Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "SecondaryConnection(isGuess=false)";
    }
}
