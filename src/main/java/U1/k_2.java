package U1;

// A mutable holder, filled by one task and read by another
public final class k_2 {
    public volatile Object c;
}
