/*
 * Thin subclass that passes receiver, class, name, type and access value unchanged to
 * ReflectedProperty.
 */
package unnamed;

public class MemberReference extends ReflectedProperty {
    public MemberReference(Object receiver, Class<?> cls, String name, String type, int access) {
        super(receiver, cls, name, type, access);
    }
}
