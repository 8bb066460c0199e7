/*
 * Acts as the process's default uncaught-exception handler once install runs. Each crash is first
 * offered to a lazily built list of error handlers. If none claims it, the crash goes to
 * eventLogger, the crash state is reset, and the exception goes to the previously installed
 * handler or is rethrown. Only the main path goes through uncaughtException; logEvent and
 * reportCrash can also be called directly.
 */
package unnamed;

import android.util.Log;
import java.util.Iterator;
import java.util.List;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Built on first access with no synchronization (mode NONE), from getHandlers.
     */
    public static final kotlin.Lazy handlers;
    public static final CrashHandler INSTANCE = new CrashHandler();
    public static Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Where crashes and events go: the Android log, unless the app sets a crash-report service's
     * logger (an ErrorLogger) here.
     */
    public static ErrorLogger eventLogger = new ErrorLogger(CrashHandler.class.getSimpleName()) {
        @Override
        public void log(Throwable throwable, String message) {
            Log.e(getTag(), message, throwable);
        }

        @Override
        public void record(String key, Object data) {
            Log.i(getTag(), key + ": " + data);
        }
    };

    static {
        Function0 initializer = CrashHandler::getHandlers;
        handlers = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, initializer);
    }

    public static List getHandlers() {
        return ValidatorRegistry.INSTANCE.getValidators();
    }

    /**
     * Kotlin default-argument bridge: bit 2 of mask means the caller omitted thread, so null is
     * used.
     */
    public static boolean dispatchToHandlers$default(CrashHandler crashHandler, Throwable error, Thread thread, int mask, Object handler) {
        if ((mask & 2) != 0) {
            thread = null;
        }
        return crashHandler.dispatchToHandlers(error, thread);
    }

    /**
     * Same bridge for reportCrash: bit 2 of mask replaces message with null.
     */
    public static void reportCrash$default(CrashHandler crashHandler, Throwable error, String message, int mask, Object handler) {
        if ((mask & 2) != 0) {
            message = null;
        }
        crashHandler.reportCrash(error, message);
    }

    public final void logEvent(LogEvent event, Object data) {
        // The getClass calls make a null event or data throw at once.
        event.getClass();
        data.getClass();
        eventLogger.record(event.getName(), data);
    }

    public final List<ThreadErrorHandler> getHandlerList() {
        return (List) handlers.getValue();
    }

    public final void install() {
        // Keeps the handler that was the default when this was called, so crashes can be passed on
        // to it.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public final boolean dispatchToHandlers(Throwable exception, Thread thread) {
        exception.getClass();
        // The stack trace is rendered once and shared with every handler.
        String output = kotlin.ExceptionsKt.stackTraceToString(exception);
        Iterator<ThreadErrorHandler> iterator = getHandlerList().iterator();
        Object found = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object candidate = iterator.next();
            ThreadErrorHandler handler = (ThreadErrorHandler) candidate;
            // Handlers are tried in list order, and the first one that returns true ends the
            // search. With an empty list the result is false.
            if (handler.handleError(thread, exception, output)) {
                found = candidate;
                break;
            }
        }
        return (ThreadErrorHandler) found != null;
    }

    public final void reportCrash(Throwable error, String message) {
        error.getClass();
        eventLogger.log(error, message);
    }

    /**
     * Stops reopening the last edited text at start and moves the beta editor back to stable.
     */
    public final void resetCrashState() {
        MmkvConfigStore.getPublicValue().setOpenLastEdited(false);
        if (MmkvConfigStore.getImportValue().getEditorMode() == EditorMode.BETA) {
            MmkvConfigStore.getImportValue().setEditorMode(EditorMode.STABLE);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        thread.getClass();
        exception.getClass();
        // A claimed crash stops here, with no logging, reset or chaining.
        if (dispatchToHandlers(exception, thread)) {
            return;
        }
        reportCrash$default(this, exception, null, 2, null);
        // Logging and the reset happen before the previous handler runs, since that handler may
        // not return.
        resetCrashState();
        Thread.UncaughtExceptionHandler previous = previousHandler;
        if (previous != null) {
            previous.uncaughtException(thread, exception);
        } else if (exception instanceof RuntimeException) {
            throw (RuntimeException) exception;
        } else {
            ExceptionUtils.rethrow(exception);
        }
    }
}
