/*
 * Runs a callback under a shared lock and then notifies its listeners. runTask wraps runIfIdle as
 * a Runnable. runIfIdle clears the scheduled flag and fires the callback only when runningCount is
 * zero and done is still unset.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.Unit;

public final class DeferredCallback {

    public final Executor executor;
    public final ResultFunction<Unit> callback;

    public final Object lock;
    public int runningCount;
    public boolean scheduled;
    public boolean done;

    public final List<ResultFunction<Unit>> listeners;

    public final Runnable runTask = () -> runIfIdle(this);

    public DeferredCallback(Executor executor, ResultFunction<Unit> callback) {
        this.executor = executor;
        this.callback = callback;
        lock = new Object();
        listeners = new ArrayList<>();
    }

    // Runs the callback once nothing is in progress, then notifies the listeners.
    public static void runIfIdle(DeferredCallback deferred) {
        synchronized (deferred.lock) {
            deferred.scheduled = false;
            // Both checks are read under the lock, so a run already counted in runningCount or an
            // earlier completion skips the callback. Once finish sets done, later calls do
            // nothing.
            if (deferred.runningCount == 0 && !deferred.done) {
                deferred.callback.invoke();
                deferred.finish();
            }
        }
    }

    /**
     * This is reached from runIfIdle while the lock is already held. Java monitors are reentrant,
     * so the nested synchronized does not block. Listeners run in list order while the lock is
     * held, and clearing the list afterwards means none of them fires twice.
     */
    public void finish() {
        synchronized (lock) {
            done = true;
            for (ResultFunction<Unit> f : listeners) {
                f.invoke();
            }
            listeners.clear();
        }
    }

    public boolean isDone() {
        synchronized (lock) {
            return done;
        }
    }
}
