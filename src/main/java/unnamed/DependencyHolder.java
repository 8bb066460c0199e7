/*
 * Holds two process-wide objects that are built lazily on first access, one from createEngine and
 * one from createStore. Both lazies use LazyThreadSafetyMode.NONE, so their creation is
 * unsynchronized.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

public final class DependencyHolder {
    public static final DependencyHolder instance = new DependencyHolder();
    public static final Lazy lazyEngine;
    public static final Lazy lazyStore;

    static {
        Lazy _lazyEngine = LazyFactory.create(
                LazyThreadSafetyMode.NONE,
                DependencyHolder::createEngine
        );
        lazyEngine = _lazyEngine;
        Lazy _lazyStore = LazyFactory.create(
                LazyThreadSafetyMode.NONE,
                DependencyHolder::createStore
        );
        lazyStore = _lazyStore;
    }

    public final SupportChecker getConfig() {
        // The engine lazy produces an AdsPolicy, so the cast requires AdsPolicy to be a
        // SupportChecker; the first call creates the instance.
        return (SupportChecker) lazyEngine.getValue();
    }

    public static DefaultPermissionPolicy createStore() {
        return new DefaultPermissionPolicy();
    }

    public static AdsPolicy createEngine() {
        return new AdsPolicy();
    }
}
