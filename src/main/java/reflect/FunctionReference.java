/*
 * A function reference that adds an arity to the callable data and defines equality, hashing and
 * text on it. Compared with another FunctionReference, it checks the fields directly. Compared
 * with any other KCallable, it falls back to the lazily cached reflected value, which
 * computeReflected sets to this object itself.
 */
package reflect;

import function.FunctionBase;
import reflection.KCallable;

public abstract class FunctionReference extends CallableReference implements FunctionWithArity, KCallable, FunctionBase {

    public final int arity;
    public final int flags;

    public FunctionReference(int arity, Object boundReceiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags sets isTopLevel: flags = 3 gives top level, flags = 2 does not.
        super(boundReceiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
        this.flags = 0;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    /**
     * Dereferences the factory, which fails if it is null, then returns this object, so the cached
     * reflected value becomes the reference itself.
     */
    public final KCallable computeReflected() {
        Reflection.factory.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof FunctionReference) {
                FunctionReference functionReference = (FunctionReference) obj;
                if (this.name.equals(functionReference.name) && this.signature.equals(functionReference.signature) && this.flags == functionReference.flags && this.arity == functionReference.arity && Intrinsics.areEqual(this.boundReceiver, functionReference.boundReceiver)) {
                    // Owners are compared as the containers that ownerKotlin returns, and only
                    // after every field check passes.
                    return ownerKotlin().equals(functionReference.ownerKotlin());
                }
                return false;
            }
            if (obj instanceof KCallable) {
                KCallable kCallable = this.reflected;
                if (kCallable == null) {
                    kCallable = computeReflected();
                    this.reflected = kCallable;
                }
                return obj.equals(kCallable);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ownerKotlin();
        // Equals the owner hash times 961, plus the name hash times 31, plus the signature hash;
        // with hashes 1, 2 and 3 that gives 1026. Objects that are equal through the
        // FunctionReference branch share these three inputs and therefore the same hash.
        return this.signature.hashCode() + ((this.name.hashCode() + (ownerKotlin().hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        KCallable kCallable = this.reflected;
        if (kCallable == null) {
            kCallable = computeReflected();
            this.reflected = kCallable;
        }
        if (kCallable != this) {
            return kCallable.toString();
        }
        if ("<init>".equals(this.name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return "function " + this.name + " (Kotlin reflection is not available)";
    }
}
