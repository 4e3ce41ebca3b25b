/*
 * Wraps the given array without copying, so later writes to it show through; add and set throw
 * AbstractList's UnsupportedOperationException.
 */
package enums;

import java.util.AbstractList;

// A read-only list over an enum's entries
public final class EnumEntryList extends AbstractList<Enum> {
    private final Enum[] entries;

    public EnumEntryList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public Enum get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
