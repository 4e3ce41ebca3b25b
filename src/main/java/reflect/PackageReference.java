/*
 * Wraps a Class so that two instances count as equal, and share a hash code, exactly when their
 * wrapped classes are equal, which lets them serve as map or set keys.
 */
package reflect;

// The package of top-level declarations compiled into one class
public final class PackageReference implements DeclarationContainer {
    public final Class jClass;

    public PackageReference(Class jClass) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackageReference && jClass.equals(((PackageReference) other).jClass);
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }
}
