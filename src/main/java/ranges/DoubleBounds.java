/*
 * Pair of double bounds; nothing here checks that lower is at most upper.
 */
package ranges;

public final class DoubleBounds {
    public final double lower;
    public final double upper;

    public DoubleBounds(double lower, double upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
