package unnamed;

import core.kit.CoreApp;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.NotImplementedError;

public final class SafeUtils {

    /**
     * Starts at zero, so the first id is 1; ids are unique within the process until the int wraps.
     */
    public static final AtomicInteger counter = new AtomicInteger();

    public static int nextId() {
        return counter.incrementAndGet();
    }

    public static void rethrowIfEnabled(Throwable e) {
        // Throws NullPointerException for a null throwable.
        e.getClass();
        // When the bridge is available, the same throwable is thrown unchanged, checked or not;
        // otherwise nothing happens.
        if (CoreApp.Companion.getInstance().getBridge().isAvailable()) throw SafeUtils.<RuntimeException>sneakyThrow(e);
    }

    public static Void notImplemented(String msg) {
        throw new NotImplementedError(msg);
    }

    public static Void unsupported(String msg, int mask, Object obj) {
        // Bit 1 in mask swaps in the default message; either way NotImplementedError is thrown.
        if ((mask & 1) != 0) msg = "This method is not supported yet";
        return notImplemented(msg);
    }

    /**
     * A null argument is a no-op, and any Exception from close is discarded.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignore) {
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
