/*
 * Shared singleton factory that builds an OwnedComponent2 by testing the requested class against
 * four known implementations with Objects2.isSameClass. create reports an unknown class through
 * Failures3, while createOrNull returns null for it.
 */
package unnamed;

public final class ComponentFactory3 {

    public static final ComponentFactory3 instance;

    static {
        instance = new ComponentFactory3();
    }

    public final OwnedComponent2 create(Class<? extends OwnedComponent2> clazz) {
        // Calling getClass on the argument makes a null class fail with NullPointerException
        // before any lookup.
        clazz.getClass();
        final OwnedComponent2 value = createOrNull(clazz);
        if (value != null) {
            return value;
        } else {
            Failures3.fail("Unknown type: ", clazz);
            return null;
        }
    }

    public final OwnedComponent2 createOrNull(Class<? extends OwnedComponent2> clazz) {
        clazz.getClass();
        // Each recognized class gets a new instance on every call, and null comes back when none
        // of the four checks match.
        if (Objects2.isSameClass(clazz, BasicOwnedComponent.class)) {
            return new BasicOwnedComponent();
        }
        if (Objects2.isSameClass(clazz, SimpleOwnedComponent.class)) {
            return new SimpleOwnedComponent();
        }
        if (Objects2.isSameClass(clazz, NullDefault.class)) {
            return new NullDefault();
        }
        return Objects2.isSameClass(clazz, PlainOwnedComponent.class) ? new PlainOwnedComponent() : null;
    }
}
