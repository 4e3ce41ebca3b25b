/*
 * A function type that also reports how many parameters it takes.
 */
package reflect;

import function.FunctionBase;

public interface FunctionWithArity extends FunctionBase {
    int getArity();
}
