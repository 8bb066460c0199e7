package unnamed;

/**
 * Adds nothing to ReflectedProperty; all five constructor arguments pass straight through.
 */
public class MemberReference extends ReflectedProperty {
    public MemberReference(Object obj2, Class<?> cls, String name, String type, int access) {
        super(obj2, cls, name, type, access);
    }
}
