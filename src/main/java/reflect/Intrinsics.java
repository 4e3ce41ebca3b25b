/*
 * areEqual calls equals only on a non-null first argument, so null on either side needs no method
 * call on null; the two checks throw NullPointerException with a message built from the name
 * passed in.
 */
package reflect;

/**
 * Equality and null checks that compiled code calls.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    // Equal, or both null
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
