/*
 * resumeWith takes the result form: a plain value or a Failure.
 */
package context;

// A continuation: it is resumed with a kotlin.Result
public interface Continuation {
    void resumeWith(Object result);
}
