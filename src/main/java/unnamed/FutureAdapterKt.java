/*
 * Turns an Initializer into a ListenableFuture. asFuture builds the future through
 * CallbackToFutureAdapter, whose callback, attachCompleter, registers a cancellation flag and
 * submits runTask to the executor. The AtomicBoolean is shared between the cancellation listener
 * and the task, so a cancel that arrives before the task starts skips the initializer entirely.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.DirectExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;

public final class FutureAdapterKt {

    public static final ListenableFuture toFuture(Executor executor, Initializer initializer) {
        return asFuture(executor, initializer);
    }

    public static final <T> ListenableFuture<T> asFuture(Executor executor, final Initializer<? extends T> initializer) {
        ListenableFuture future = CallbackToFutureAdapter.getFuture(completer -> attachCompleter(executor, initializer, completer));
        future.getClass();
        return future;
    }

    public static final void markCancelled(AtomicBoolean atomic) {
        atomic.set(true);
    }

    public static final void runTask(AtomicBoolean atomic, CallbackToFutureAdapter.Completer completer, Initializer initializer) {
        // The flag is checked only once, before invoke; a cancel during invoke does not interrupt
        // it.
        if (!atomic.get()) {
            try {
                completer.set(initializer.invoke());
            } catch(Throwable t) {
                // Any Throwable from the initializer fails the future instead of escaping into the
                // executor's thread.
                completer.setException(t);
            }
        }
    }

    /**
     * Runs the task on the executor and completes the completer, unless it was cancelled first.
     */
    public static Unit attachCompleter(Executor executor, Initializer initializer, CallbackToFutureAdapter.Completer completer) {
        completer.getClass();
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // DirectExecutor runs the listener on the cancelling thread, so the flag is set before the
        // task can observe it later.
        completer.addCancellationListener(() -> markCancelled(atomicBoolean), DirectExecutor.INSTANCE);
        executor.execute(() -> runTask(atomicBoolean, completer, initializer));
        return Unit.INSTANCE;
    }
}
