/*
 * Groups four final fields (an untyped item list, a nullable Boolean, a label and an extras list)
 * into a serializable value whose equality and hashing treat each null field as equal only to
 * null.
 */
package model;

import java.io.Serializable;
import java.util.List;

public final class Snapshot implements Serializable {
    public final List items;
    public final Boolean flag;
    public final String label;
    public final List extras;

    public Snapshot(List items, Boolean flag, String label, List extras) {
        this.items = items;
        this.flag = flag;
        this.label = label;
        this.extras = extras;
    }

    @Override
    public boolean equals( final Object o) {
        if ( this == o)
            return true;
        if ( o == null || getClass() != o.getClass())
            return false;

        final Snapshot that = (Snapshot) o;

        if ( (items != null) ? !items.equals(that.items) : that.items != null)
            return false;
        if ( (flag != null) ? !flag.equals(that.flag) : that.flag != null)
            return false;
        if ( (label != null) ? !label.equals(that.label) : that.label != null)
            return false;
        if ( extras != null)
            return extras.equals(that.extras);
        else
            return that.extras == null;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals checks them, with null counting as 0.
        // With only label "a" set, the result is 97 after the label and 3007 after the extras.
        int result = 0;
        result = 31 * result + ( items != null ? items.hashCode() : 0);
        result = 31 * result + ( flag != null ? flag.hashCode() : 0);
        result = 31 * result + ( label != null ? label.hashCode() : 0);
        result = 31 * result + ( extras != null ? extras.hashCode() : 0);
        return result;
    }
}
