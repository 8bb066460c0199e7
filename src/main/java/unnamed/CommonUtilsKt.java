/*
 * Small process-wide helpers: a sequential id source, a rethrow that fires only when the app
 * bridge reports itself available, not-implemented stubs, and a close that swallows exceptions.
 */
package unnamed;

import core.kit.CoreApp;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NotImplementedError;

public final class CommonUtilsKt {
    public static final AtomicInteger idCounter = new AtomicInteger();

    /**
     * Ids start at 1, because incrementAndGet starts from 0, and the counter is atomic across
     * threads; past Integer.MAX_VALUE it wraps to negative values.
     */
    public static final int nextId() {
        return idCounter.incrementAndGet();
    }

    public static final void rethrowIfDebug(Throwable error) {
        error.getClass();
        // When the bridge is not available, the error is silently dropped.
        if (CoreApp.Companion.getInstance().getBridge().isAvailable()) {
            throw CommonUtilsKt.<RuntimeException>sneakyThrow(error);
        }
    }

    public static final Void notImplemented(String message) {
        message.getClass();
        throw new NotImplementedError(message);
    }

    public static Void notImplementedDefault(String message, int mask, Object marker) {
        // Mask bit 1 set selects the stock message, otherwise the given one is used; either way
        // the call throws.
        return notImplemented((mask & 1) != 0 ? "This method is not supported yet" : message);
    }

    public static final void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                // Only Exception is caught, so an Error thrown by close still propagates.
                closeable.close();
            } catch (Exception ignored) {
                // close failures are ignored
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
