package L1;

import java.util.ArrayList;
import java.util.Collection;

public final class h_2 {
    private h_2() {
    }

    // A new list with the collection's elements in order
    public static <T> ArrayList<T> X(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
