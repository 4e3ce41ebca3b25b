/*
 * Sizes an Iterable: exact for any Collection, a fixed 10 for any other Iterable.
 */
package collections;

import java.util.Collection;

public final class IterableFunctions {
    private IterableFunctions() {
    }

    // A collection's size, or 10 where the size is not known
    public static int collectionSizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
