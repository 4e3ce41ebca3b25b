/*
 * Gives each Class one anonymous DeclarationContainer, created on first request and cached in a
 * concurrent map. Later and concurrent requests for the same class therefore get the same
 * instance.
 */
package reflect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Reflection {
    // Only checked to be present: reflection is not available here.
    public static final Object factory = new Object();

    private static final Map<Class, DeclarationContainer> classes = new ConcurrentHashMap<>();

    private Reflection() {
    }

    // One container for each class, so the same class always gives an equal one.
    public static DeclarationContainer createKotlinClass(Class cls) {
        return classes.computeIfAbsent(cls, key -> new DeclarationContainer() {
        });
    }
}
