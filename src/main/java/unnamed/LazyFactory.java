package unnamed;

import java.util.Objects;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public class LazyFactory {

    public static <T> kotlin.Lazy<T> createLazy(Function0<? extends T> initializer) {
        Objects.requireNonNull(initializer);
        // Same result as createLazyWithMode with SYNCHRONIZED.
        return LazyKt.lazy(initializer);
    }

    public static <T> kotlin.Lazy<T> createLazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Objects.requireNonNull(mode);
        Objects.requireNonNull(initializer);
        return LazyKt.lazy(mode, initializer);
    }
}
