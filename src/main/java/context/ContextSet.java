package context;

// A set of context elements, at most one for each key
public interface ContextSet {
}
