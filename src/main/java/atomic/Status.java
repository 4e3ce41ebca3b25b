/*
 * A field-less marker type whose one shared instance is SENTINEL.
 */
package atomic;

public final class Status {
    // The status a future's listeners are swapped to once they have been taken
    public static final Status SENTINEL = new Status();
}
