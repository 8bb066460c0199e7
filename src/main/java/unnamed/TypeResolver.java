/*
 * Maps a ComponentBase class to a new instance, and only TextComponent and ImageComponent are
 * recognised. createInstance returns null for any other type, while resolve passes such a type to
 * Failures3.fail with "Unknown type: ".
 */
package unnamed;

public final class TypeResolver {
    public static final TypeResolver INSTANCE = new TypeResolver();

    public final ComponentBase resolve(Class<? extends ComponentBase> type) {
        ComponentBase instance = createInstance(type);
        if (instance != null) {
            return instance;
        }
        Failures3.fail("Unknown type: ", type);
        return null;
    }

    public final ComponentBase createInstance(Class<? extends ComponentBase> type) {
        if (Objects2.equal(type, TextComponent.class)) {
            return new TextComponent();
        }
        if (Objects2.equal(type, ImageComponent.class)) {
            return new ImageComponent();
        }
        return null;
    }
}
