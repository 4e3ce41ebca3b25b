/*
 * Base for serializable references to named callables; it keeps the owner class, name, signature,
 * optional bound receiver and top-level flag, and turns the owner into a declaration container on
 * demand.
 */
package reflect;

import java.io.Serializable;
import reflection.KCallable;

public abstract class CallableReference implements KCallable, Serializable {
    
    /**
     * Transient cache filled by subclasses, so it is null again after deserialization.
     */
    public transient KCallable reflected;
    public final boolean isTopLevel;

    
    public final Object boundReceiver;
    
    public final String name;
    
    public final String signature;
    
    public final Class owner;

    public CallableReference(Object boundReceiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.boundReceiver = boundReceiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public final DeclarationContainer ownerKotlin() {
        Class cls = this.owner;
        if (this.isTopLevel) {
            Reflection.factory.getClass();
            return new PackageReference(cls);
        }
        return Reflection.createKotlinClass(cls);
    }
}
