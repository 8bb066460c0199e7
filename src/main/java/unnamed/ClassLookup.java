/*
 * Interface pairing a membership test for a Class with a lookup that returns a KotlinDeclaration
 * for that class.
 */
package unnamed;

public interface ClassLookup {

    boolean isKnownClass(Class<?> cls);

    KotlinDeclaration findFactoryFor(Class<?> cls);

}
