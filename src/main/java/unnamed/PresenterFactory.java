/*
 * Singleton factory that maps a handler class to a new instance. create reports an unmatched class
 * through Failures3.fail, while createOrNull returns null for it.
 */
package unnamed;

public final class PresenterFactory {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public final BaseMenuHandler create(Class<? extends BaseMenuHandler> type) {
        type.getClass();
        BaseMenuHandler createOrNull = createOrNull(type);
        if (createOrNull != null) {
            return createOrNull;
        }
        Failures3.fail("Unknown type: ", type);
        return null;
    }

    public final BaseMenuHandler createOrNull(Class<? extends BaseMenuHandler> type) {
        type.getClass();
        // Matches the exact class only, so a subclass of either handler gets null.
        if (Objects2.areEqual(type, DefaultMenuHandler.class)) {
            return new DefaultMenuHandler();
        }
        if (Objects2.areEqual(type, FileCallbacks.class)) {
            return new FileCallbacks();
        }
        return null;
    }
}
