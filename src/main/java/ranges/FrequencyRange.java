/*
 * contains ignores step: with first 0, last 10 and step 5, the value 3 still counts as inside.
 */
package ranges;

/**
 * An inclusive range of channel numbers or readings; both ends are inside.
 */
public final class FrequencyRange extends IntBounds implements ValueRange {
    public FrequencyRange(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public boolean contains(int value) {
        return first <= value && value <= last;
    }
}
