/*
 * Builds its TrackerBase2 on the first getCache call. The subclass creates the value, which is
 * then initialised with the app instance and returned on every later call.
 */
package unnamed;

import core.kit.CoreApp;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public abstract class LazyCacheHolder {
    public final kotlin.Lazy lazyCache;

    public LazyCacheHolder() {
        Function0 thunk = () -> createCache(this);
        // The lazy is created in NONE mode, which has no locking, so getCache should be called
        // from one thread for createValue to run only once.
        this.lazyCache = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, thunk);
    }

    public static TrackerBase2 createCache(LazyCacheHolder holder) {
        TrackerBase2 value = holder.createValue();
        value.init(CoreApp.Companion.getInstance());
        return value;
    }

    public abstract TrackerBase2 createValue();

    public final TrackerBase2 getCache() {
        return (TrackerBase2) this.lazyCache.getValue();
    }
}
