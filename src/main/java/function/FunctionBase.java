/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package function;

public interface FunctionBase {
}
