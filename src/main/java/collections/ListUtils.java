/*
 * Lookups that give null instead of throwing on an empty list or a bad index.
 */
package collections;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    // An index outside the list gives null.
    public static Object getOrNull(int index, List list) {
        // Both -1 and size() give null, as does a stored null element.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
