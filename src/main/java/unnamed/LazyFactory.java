package unnamed;

import java.util.Objects;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public class LazyFactory {

    public static <T> kotlin.Lazy<T> createLazy(Function0<? extends T> initializer) {
        Objects.requireNonNull(initializer);
        // Same result as createLazyWithMode with SYNCHRONIZED.
        return new SynchronizedLazy<>(initializer, null, 2, null);
    }

    public static <T> kotlin.Lazy<T> createLazyWithMode(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Objects.requireNonNull(mode);
        Objects.requireNonNull(initializer);
        switch (mode) {
            case PUBLICATION:
                return new SafeLazy<>(initializer);
            case NONE:
                return new UnsafeLazy<>(initializer);
            case SYNCHRONIZED:
                return new SynchronizedLazy<>(initializer, null, 2, null);
            default:
                // Unreachable for the three modes; null is returned only if fail() returns.
                BranchGuardKt.fail();
                return null;
        }
    }
}
