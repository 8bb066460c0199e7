package unnamed;

import core.writer.App;

public abstract class LazyCacheHolder {
    public final pw5 lazyCache;

    public LazyCacheHolder() {
        // Built on the first getCache call: createValue runs, then the value is initialised with a
        // new bridge.
        Thunk thunk = () -> createCache(this);
        this.lazyCache = LazyFactory.createLazyWithMode(LazyMode.NONE, thunk);
    }

    public static TrackerBase2 createCache(LazyCacheHolder holder) {
        TrackerBase2 value = holder.createValue();
        value.init(App.Companion.createBridge());
        return value;
    }

    public abstract TrackerBase2 createValue();

    public final TrackerBase2 getCache() {
        return (TrackerBase2) this.lazyCache.getValue();
    }
}
