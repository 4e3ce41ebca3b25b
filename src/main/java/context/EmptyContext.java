/*
 * The private constructor leaves INSTANCE as its only object.
 */
package context;

// The empty context
public final class EmptyContext implements ContextSet {
    public static final EmptyContext INSTANCE = new EmptyContext();

    private EmptyContext() {
    }
}
