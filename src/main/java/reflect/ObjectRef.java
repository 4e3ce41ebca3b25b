/*
 * Holds one volatile reference so tasks on different threads can share a value.
 */
package reflect;

// A mutable holder, filled by one task and read by another
public final class ObjectRef {
    public volatile Object element;
}
