/*
 * Checked exception type with no message, cause or fields of its own.
 */
package errors;

public class OperationException extends Exception {
}
