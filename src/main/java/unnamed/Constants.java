/*
 * Holds the default dispatchers and service factory. Transition and interpolator defaults are
 * fixed in the static initializer, while getDefaultBehavior and getDefaultFactory read
 * MainDispatchers.MAIN and FastServiceLoader.fastService on every call instead of storing them.
 */
package unnamed;

public final class Constants {
    public static final TaskDispatcher2 DEFAULT_INTERPOLATOR;
    public static final TaskDispatcher2 DEFAULT_TRANSITION;
    public static final Constants INSTANCE = new Constants();

    static {
        DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
        DEFAULT_TRANSITION = defaultDispatcher;
        DEFAULT_INTERPOLATOR = IoDispatchers.IO;
    }

    public static final TaskDispatcher2 getDefaultTransition() {
        return DEFAULT_TRANSITION;
    }

    public static final TaskDispatcher2 getDefaultBehavior() {
        return MainDispatchers.MAIN;
    }

    public static final ServiceFactory getDefaultFactory() {
        return FastServiceLoader.fastService;
    }
}
