/*
 * Its key keeps it one per key inside a context set.
 */
package context;

// An element is a context of itself alone.
public interface ContextElement extends ContextSet {
    ContextKey getKey();
}
