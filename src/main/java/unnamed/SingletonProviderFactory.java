package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SingletonProviderFactory {

    /** Returns the shared instance, or a new one while it is not set. */
    @NotNull
    public static <V> ResultFuture<V> emptyProvider() {
        final CancelledFuture instance = CancelledFuture.INSTANCE;
        if (instance != null) {
            return instance;
        }
        return new CancelledFuture();
    }
}
