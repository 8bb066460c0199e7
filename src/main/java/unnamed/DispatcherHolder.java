/*
 * Exposes dispatchers and a handler factory through static getters. The default dispatcher is a
 * constant, while the main dispatcher and the factory are read from their sources on every call.
 */
package unnamed;

public final class DispatcherHolder {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();
    public static final TaskDispatcher defaultDispatcher = DefaultDispatcher.instance;
    public static final TaskDispatcher secondaryDispatcher = ThreadPolicies.DEFAULT;

    public static final TaskDispatcher getDefaultDispatcher() {
        return defaultDispatcher;
    }

    public static final TaskDispatcher getMainDispatcher() {
        return MainDispatcherSource.instance;
    }

    public static final HandlerFactory getHandlerFactory() {
        return SchedulerRegistry.factory;
    }
}
