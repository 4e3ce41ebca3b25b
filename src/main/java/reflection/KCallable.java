/*
 * Declares an empty marker interface with nothing to implement.
 */
package reflection;

public interface KCallable {
}
