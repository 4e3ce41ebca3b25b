/*
 * constructor_impl returns its argument unchanged, so a result is held as the bare value or a
 * Failure; box_impl wraps that in a Result object.
 */
package kotlin;

/**
 * The outcome of a call: the value, or a Failure carrying the exception.
 */
public final class Result {
    public final Object value;

    private Result(Object value) {
        this.value = value;
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static Result box_impl(Object value) {
        return new Result(value);
    }
}
