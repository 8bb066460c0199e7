package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one current router, created by setEnabled and swapped by replace.
 */
public final class LazyInstance<T extends Router> {
    public volatile T current;
    public final Provider10<T> provider;

    public LazyInstance(Factory3<T> factory) {
        provider = new FactoryCache<>(factory);
    }

    /**
     * Bit 2 of mask marks the argument as omitted, and null is passed instead.
     */
    public static void setEnabled$default(LazyInstance instance, Class routerClass, Object argument, int mask, Object marker) {
        instance.setEnabled(routerClass, (mask & 2) != 0 ? null : argument);
    }

    /**
     * Works only once: calling it while a router exists fails the check. The new router is made
     * active before onEnter, and then gets the argument through onResult.
     */
    public final <R extends T> void setEnabled(Class<R> routerClass, Object argument) {
        if (this.current == null) {
            this.current = provider.getOrCreate((Class<T>) (Class) routerClass, this);
            T created = this.current;
            if (created == null) {
                Intrinsics.throwUninitializedPropertyAccessException("current");
            }
            created.setEnabled(true);
            created.onEnter();
            created.onResult(argument);
            return;
        }
        Errors3.fail("Check failed.");
    }

    /**
     * Fails if no router has been created yet.
     */
    public final T get() {
        T router = this.current;
        if (router == null) {
            Intrinsics.throwUninitializedPropertyAccessException("current");
        }
        return router;
    }

    public final boolean isCreated() {
        return current != null;
    }

    /**
     * Requires an existing router. The old router records its successor class (fallbackClass) and
     * is deactivated and exited before the new one is created. The new router records the
     * predecessor class (targetClass), clears its successor class, and is entered.
     */
    public final <R extends T> void replace(Class<R> routerClass, Object argument, boolean skipIfSame) {
        T previous = this.current;
        if (previous == null) {
            Intrinsics.throwUninitializedPropertyAccessException("current");
        }
        // Nothing to do when the requested router is already the current one
        if (skipIfSame && Intrinsics.areEqual(routerClass, previous.getClass())) {
            return;
        }
        Class previousClass = previous.getClass();
        previous.setFallbackClass(routerClass);
        previous.setEnabled(false);
        previous.onExit();
        this.current = provider.getOrCreate((Class<T>) (Class) routerClass, this);
        T next = this.current;
        if (next == null) {
            Intrinsics.throwUninitializedPropertyAccessException("current");
        }
        next.setTargetClass(previousClass);
        next.setFallbackClass(null);
        next.setEnabled(true);
        next.onEnter();
        next.onResult(argument);
    }
}
