package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one current router, created by setEnabled and swapped by replace.
 */
public final class LazyInstance<T extends Router> {
    public volatile T current;
    public final RouterProvider<T> provider;

    public LazyInstance(RouterFactory<T> factory) {
        provider = new FactoryRouterProvider<>(factory);
    }

    /**
     * Bit 2 of mask marks the argument as omitted, and null is passed instead.
     */
    public static void setEnabled$default(LazyInstance instance, Class routerClass, Object argument, int mask, Object marker) {
        instance.setEnabled(routerClass, (mask & 2) != 0 ? null : argument);
    }

    /**
     * Works only once: calling it while a router exists fails the check. The new router gets empty
     * arguments and is made active before onEnter.
     */
    public final <R extends T> void setEnabled(Class<R> routerClass, Object argument) {
        if (this.current == null) {
            this.current = provider.create((Class<T>) (Class) routerClass, this);
            T created = this.current;
            if (created == null) {
                Intrinsics.throwUninitializedPropertyAccessException("current");
            }
            created.setArguments(Arguments.empty());
            created.setActive(true);
            created.onEnter(argument);
            return;
        }
        Checks.fail("Check failed.");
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
     * Requires an existing router. The old router records its successor class and is deactivated
     * and destroyed before the new one is created. The new router records the predecessor class,
     * clears its next class, gets empty arguments, and is entered.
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
        previous.setNextClass(routerClass);
        previous.setActive(false);
        previous.destroy();
        this.current = provider.create((Class<T>) (Class) routerClass, this);
        T next = this.current;
        if (next == null) {
            Intrinsics.throwUninitializedPropertyAccessException("current");
        }
        next.setPreviousClass(previousClass);
        next.setNextClass(null);
        next.setArguments(Arguments.empty());
        next.setActive(true);
        next.onEnter(argument);
    }
}
