/*
 * A serializable function base with a fixed arity, printed as its first generic interface.
 */
package reflect;

import java.io.Serializable;

public abstract class Lambda implements FunctionWithArity, Serializable {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        Reflection.factory.getClass();
        // Subclasses must directly implement an interface, since index 0 is read. For example,
        // "kotlin.jvm.functions.Function1<...>" loses its 21-character prefix and prints as
        // "Function1<...>".
        String rendered = getClass().getGenericInterfaces()[0].toString();
        if (rendered.startsWith("kotlin.jvm.functions.")) {
            rendered = rendered.substring(21);
        }
        Intrinsics.checkNotNullExpressionValue(rendered, "renderLambdaToString(...)");
        return rendered;
    }
}
