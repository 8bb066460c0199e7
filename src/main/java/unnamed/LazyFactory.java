package unnamed;

import java.util.Objects;

public class LazyFactory {

    public static <T> pw5<T> createLazy(Thunk<? extends T> initializer) {
        Objects.requireNonNull(initializer);
        // Same result as createLazyWithMode with SYNCHRONIZED.
        return new SynchronizedLazy<>(initializer, null, 2, null);
    }

    public static <T> pw5<T> createLazyWithMode(LazyMode mode, Thunk<? extends T> initializer) {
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
