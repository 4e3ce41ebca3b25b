/*
 * Anything that can answer whether an int lies within it.
 */
package ranges;

public interface ValueRange {
    boolean contains(int value);
}
