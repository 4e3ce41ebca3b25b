package reflect;

// What declares a callable: a class or a package
public interface DeclarationContainer {
}
