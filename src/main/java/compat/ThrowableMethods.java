/*
 * Looks up Throwable.addSuppressed by reflection once, when the class initializes, so callers test
 * for null instead of catching errors each time.
 */
package compat;

import java.lang.reflect.Method;

public final class ThrowableMethods {
    // Throwable.addSuppressed, or null where the platform lacks it
    public static final Method addSuppressed = find();

    private ThrowableMethods() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
