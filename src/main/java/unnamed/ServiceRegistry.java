/*
 * Loads ExceptionHandler implementations once through ServiceLoader, and forwards throwables to
 * the current thread's uncaught-exception handler.
 */
package unnamed;

import java.util.Collection;
import java.util.ServiceLoader;

public final class ServiceRegistry {

    /**
     * Built once at class initialization with the ExceptionHandler class loader, so handlers made
     * available afterwards are not picked up.
     */
    public static final Collection<ExceptionHandler> handlers = FileSequences.toList(SequenceUtils.asSequence(ServiceLoader.load(ExceptionHandler.class, ExceptionHandler.class.getClassLoader()).iterator()));

    public static final Collection<ExceptionHandler> getHandlers() {
        return handlers;
    }

    public static final void dispatchUncaught(Throwable throwable) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // Thread.getUncaughtExceptionHandler falls back to the thread group when no handler is
        // set. Anything the handler throws is swallowed, so reporting raises nothing further.
        try {
            handler.uncaughtException(thread, throwable);
        } catch (Throwable handle) {
        }
    }

}
