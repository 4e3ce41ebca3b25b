/*
 * Holds an int range's ends and step; nothing checks ordering or a positive step.
 */
package ranges;

public class IntBounds {
    public final int first;
    public final int last;
    public final int step;

    public IntBounds(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
