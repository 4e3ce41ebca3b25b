/*
 * Copies into a fresh ArrayList, so adding or removing on either side leaves the other alone;
 * elements are shared.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionFunctions {
    private CollectionFunctions() {
    }

    // A new list with the collection's elements in order
    public static <T> ArrayList<T> toMutableList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
