/*
 * Context holding keyed values that can be made current for the length of a block. run opens a
 * scope through Resource, runs the block, and closes the scope even if the block throws.
 */
package unnamed;

public interface ScopedContext {
    /**
     * Falls back to the default context when none is current.
     */
    static ScopedContext current() {
        ScopedContext scopedContext = Resource.get().current();
        if (scopedContext != null) {
            return scopedContext;
        }
        return getDefault();
    }

    static ScopedContext getDefault() {
        return Resource.get().getDefault();
    }

    <V> ScopedContext withValue(Labeled4<V> key, V value);

    default void run(Runnable block) {
        try (ResourceHandle openScope = openScope()) {
            block.run();
        }
    }

    default ScopedContext apply(Wrapper2 scopeAware) {
        return scopeAware.wrap(this);
    }

    default Runnable wrap(Runnable runnable) {
        ScopedContext context = this;
        // The returned runnable opens this context again each time it runs.
        return () -> context.run(runnable);
    }

    <V> V get(Labeled4<V> key);

    default ResourceHandle openScope() {
        return Resource.get().open(this);
    }
}
