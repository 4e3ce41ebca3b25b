/*
 * Holds one Task whose result or exception is set directly. complete and fail only store a value;
 * neither clears the other field.
 */
package tasks;

/**
 * Completes its task with a result, or its task records a failure.
 */
public class CompletionSource {
    public final Task task = new Task();

    public void complete(Object result) {
        task.result = result;
    }

    public static final class Task {
        public Object result;
        public Exception exception;

        public void fail(Exception exception) {
            this.exception = exception;
        }
    }
}
