/*
 * Marker type for the keys that tell context elements apart.
 */
package context;

public interface ContextKey {
}
