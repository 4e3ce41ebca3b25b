/*
 * of rejects a null exception with a NullPointerException naming "exception", and returns the
 * Failure typed as a plain Object.
 */
package kotlin;

import reflect.Intrinsics;

// The failure value a Result carries
public final class Failure {
    public final Throwable exception;

    private Failure(Throwable exception) {
        this.exception = exception;
    }

    public static Object of(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Failure(exception);
    }
}
