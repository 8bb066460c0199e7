package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Application;

import core.kit.CoreApp;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * A ErrorLogger implementation that queues up messages until the session is
 * marked ready and the Application is attached.
 */
public final class DeferredLogger extends ErrorLogger {

    public final ErrorLogger delegate;
    /**
     * The lists are created lazily, so nothing is allocated unless a message is queued. The flush
     * methods check isInitialized to keep it that way.
     */
    public final Lazy<CopyOnWriteArrayList<Pair3<Throwable, String>>> pendingErrors;
    public final Lazy<CopyOnWriteArrayList<Pair3<String, Object>>> pendingInfo;
    /**
     * These flags are volatile because info, log and tryFlush read them without the lock.
     */
    public volatile boolean applicationAttached;
    public volatile boolean flushed;
    public volatile boolean sessionReady;
    public Function1<? super ErrorLogger, Unit> flushListener;

    public DeferredLogger(ErrorLogger delegate) {
        super(delegate.getTag());
        this.delegate = delegate;
        this.pendingErrors = LazyKt.lazy(DeferredLogger::createErrorList);
        this.pendingInfo = LazyKt.lazy(DeferredLogger::createInfoList);
    }

    /**
     * Logs a message if the session is ready and the application attached,
     * otherwise queues it.
     */
    @Override
    public void info(String tag, Object message) {
        // Messages skip the queue only when both flags are set. Until then every message is
        // queued.
        if (sessionReady && applicationAttached) {
            delegate.info(tag, message);
        } else {
            getPendingInfo().add(Pairs.of(tag, message));
        }
    }

    @Override
    public void log(Throwable throwable, String message) {
        if (sessionReady && applicationAttached) {
            delegate.log(throwable, message);
        } else {
            getPendingErrors().add(Pairs.of(throwable, message));
        }
    }

    @Override
    public void attach(Application application) {
        super.attach(application);
        applicationAttached = true;
        tryFlush();
    }

    /**
     * Marks the session as ready, which allows the logger to start flushing
     * queued messages.
     */
    public final void markSessionReady() {
        sessionReady = true;
        tryFlush();
    }

    /**
     * Checks if both the application and session are ready.
     * If so, flushes all pending logs to the actual delegate.
     */
    public final void tryFlush() {
        // The unlocked checks avoid the lock in the common case. The conditions are checked again
        // under the lock, so only one caller flushes.
        if (!flushed && sessionReady) {
            if (!applicationAttached) {
                return;
            }
            synchronized (this) {
                if (!flushed && this.sessionReady && applicationAttached) {
                    // flushed is set first, so the flush runs at most once.
                    flushed = true;
                    // The listener gets the delegate before it is attached and before queued
                    // messages are replayed.
                    Function1<? super ErrorLogger, Unit> listener = flushListener;
                    if (listener != null) {
                        listener.invoke(delegate);
                    }
                    // The delegate is attached to the CoreApp instance, not to the Application
                    // passed to attach.
                    delegate.attach(CoreApp.Companion.getInstance());
                    // All queued info is replayed before any queued error, so their relative order
                    // is not kept.
                    flushInfo();
                    flushErrors();
                }
                Unit unit = Unit.INSTANCE;
            }
            return;
        }
    }

    public final void flushInfo() {
        if (!pendingInfo.isInitialized()) {
            return;
        }
        // Each message is taken off the list as it is replayed, so one queued meanwhile is
        // replayed too.
        while (!getPendingInfo().isEmpty()) {
            Pair3<String, Object> pair = getPendingInfo().remove(0);
            delegate.info(pair.getFirstValue(), pair.getSecond());
        }
    }

    public final void flushErrors() {
        if (!pendingErrors.isInitialized()) {
            return;
        }
        while (!getPendingErrors().isEmpty()) {
            Pair3<Throwable, String> pair = getPendingErrors().remove(0);
            delegate.log(pair.getFirstValue(), pair.getSecond());
        }
    }

    public static CopyOnWriteArrayList createErrorList() {
        return new CopyOnWriteArrayList();
    }

    public static CopyOnWriteArrayList createInfoList() {
        return new CopyOnWriteArrayList();
    }

    public final CopyOnWriteArrayList<Pair3<Throwable, String>> getPendingErrors() {
        return pendingErrors.getValue();
    }

    public final CopyOnWriteArrayList<Pair3<String, Object>> getPendingInfo() {
        return pendingInfo.getValue();
    }

    public final void setFlushListener(Function1<? super ErrorLogger, Unit> flushListener) {
        this.flushListener = flushListener;
    }
}
