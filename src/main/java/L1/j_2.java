package L1;

import java.util.Collection;

public final class j_2 {
    private j_2() {
    }

    // A collection's size, or 10 where the size is not known
    public static int N(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
