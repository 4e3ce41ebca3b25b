/*
 * Reads an Integer field by name through reflection and turns every failure into null, so callers
 * can probe hidden platform fields without handling exceptions.
 */
package reflection;

import java.lang.reflect.Field;

public final class FieldReader {
    private FieldReader() {
    }

    // The named Integer field of the target's class; null for a null target, a missing field,
    // another type or no access.
    public static Integer readInt(String field, Object target) {
        if (target == null) {
            return null;
        }
        try {
            // Only fields declared on the target's exact class are found; an inherited field
            // counts as missing.
            Field declaredField = target.getClass().getDeclaredField(field);
            declaredField.setAccessible(true);
            Object value = declaredField.get(target);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Exception e) {
            return null;
        }
    }
}
