/*
 * Builds kotlin.Lazy values from an initializer, with or without an explicit LazyThreadSafetyMode.
 * Every alias below delegates to createLazy or createLazyWithMode.
 */
package unnamed;

import java.util.Objects;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public class LazyFactory {

    /**
     * Uses Kotlin's default synchronized mode, so the initializer runs at most once. A null
     * initializer throws before any Lazy is made.
     */
    public static <T> kotlin.Lazy<T> createLazy(Function0<? extends T> initializer) {
        Objects.requireNonNull(initializer);
        return LazyKt.lazy(initializer);
    }

    /**
     * Both arguments are null-checked first. The mode decides whether concurrent first reads lock,
     * may each run the initializer, or go unguarded.
     */
    public static <T> kotlin.Lazy<T> createLazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Objects.requireNonNull(mode);
        Objects.requireNonNull(initializer);
        return LazyKt.lazy(mode, initializer);
    }

    /** The same lazy values as createLazy and createLazyWithMode, under the names their callers use. */
    public static <T> kotlin.Lazy<T> create(Function0<? extends T> initializer) {
        return createLazy(initializer);
    }

    public static <T> kotlin.Lazy<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return createLazyWithMode(mode, initializer);
    }

    public static <T> kotlin.Lazy<T> lazy(Function0<? extends T> initializer) {
        return createLazy(initializer);
    }

    public static <T> kotlin.Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return createLazyWithMode(mode, initializer);
    }

    public static <T> kotlin.Lazy<T> lazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return createLazyWithMode(mode, initializer);
    }
}
