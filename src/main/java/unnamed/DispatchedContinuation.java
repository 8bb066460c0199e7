/*
 * Wraps a continuation as a dispatched task and manages coroutine thread-context values around its
 * resumption. The constructor adds ContextMarker to the context when it is absent. When the
 * continuation's interceptor is not a DispatchingInterceptor, it captures the current
 * thread-context value and keeps it as a pair in a ThreadLocal. run first restores any saved pair,
 * then installs the continuation's context, resumes it, and puts the old value back unless an
 * undispatched completion still holds it; cleanup restores the saved pair as well.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.DispatchedTask;
import kotlin.Pair;

public final class DispatchedContinuation<T> extends DispatchedTask<T> {
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal<Pair<CoroutineContext, Object>> threadLocalState = new ThreadLocal<>();

    public DispatchedContinuation(CoroutineContext coroutineContext, Continuation<? super T> continuation) {
        super(coroutineContext.get(ContextMarker.INSTANCE) == null ? coroutineContext.plus(ContextMarker.INSTANCE) : coroutineContext, continuation);
        if (!(continuation.getContext().get(ContinuationInterceptor.KEY) instanceof DispatchingInterceptor)) {
            // Updating and then restoring right away captures the old value without leaving the
            // context installed.
            Object oldValue = ThreadContextKt.updateThreadContext(coroutineContext, (Object) null);
            ThreadContextKt.restoreThreadContext(coroutineContext, oldValue);
            saveThreadContext(coroutineContext, oldValue);
        }
    }

    public final void restoreThreadContext() {
        if (this.threadLocalIsSet) {
            Pair<CoroutineContext, Object> pair = this.threadLocalState.get();
            if (pair != null) {
                ThreadContextKt.restoreThreadContext(pair.getFirst(), pair.getSecond());
            }
            // The entry is removed after restoring, so a later call on this thread does not
            // restore it a second time.
            this.threadLocalState.remove();
        }
    }

    public final void saveThreadContext(CoroutineContext coroutineContext, Object oldValue) {
        // The flag tells restoreThreadContext and isThreadLocalReleased that this thread may hold
        // an entry, and volatile lets other threads see it.
        this.threadLocalIsSet = true;
        this.threadLocalState.set(Pairs.of(coroutineContext, oldValue));
    }

    @Override
    public void run(Object result) {
        restoreThreadContext();
        Object prepared = ResultKt.prepareResult(result, this.continuation);
        Continuation<T> continuation = this.continuation;
        CoroutineContext context = continuation.getContext();
        DispatchedContinuation completion = null;
        Object oldValue = ThreadContextKt.updateThreadContext(context, (Object) null);
        // NO_THREAD_ELEMENTS means the context installed nothing, so no completion needs to take
        // over the restore.
        if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
            completion = CoroutineContexts2.undispatchedCompletion(continuation, context, oldValue);
        }
        try {
            this.continuation.resumeWith(prepared);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            // On failure the old value is restored here unless the completion still owns it, and
            // then the error is rethrown.
            if (completion == null || completion.isThreadLocalReleased()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
            throw e;
        }
        // The completion keeps the thread context when it has not released it yet
        if (completion != null && !completion.isThreadLocalReleased()) {
            return;
        }
        ThreadContextKt.restoreThreadContext(context, oldValue);
    }

    @Override
    public void cleanup() {
        restoreThreadContext();
    }

    public final boolean isThreadLocalReleased() {
        // The result is false only when the flag is set and this thread's entry is already gone;
        // the entry is removed in every case.
        boolean z = this.threadLocalIsSet && this.threadLocalState.get() == null;
        this.threadLocalState.remove();
        return !z;
    }
}
