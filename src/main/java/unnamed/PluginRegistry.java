/*
 * Loads every ThrowingHandler service implementation once, when the class initializes, using the
 * interface's own class loader, and keeps them as a list. It also sends a throwable to the current
 * thread's uncaught-exception handler.
 */
package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;
import kotlin.sequences.SequencesKt;

public final class PluginRegistry {
    public static final Collection<ThrowingHandler> services =
            SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(ThrowingHandler.class, ThrowingHandler.class.getClassLoader()).iterator()));

    public static final Collection<ThrowingHandler> getServices() {
        return services;
    }

    public static final void reportUncaught(Throwable t) {
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handlerUncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
        try {
            // Anything the handler throws is swallowed, so reporting never propagates an error to
            // the caller.
            handlerUncaughtExceptionHandler.uncaughtException(currentThread, t);
        } catch (Throwable unused) {
        }
    }
}
