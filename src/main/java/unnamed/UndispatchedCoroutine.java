/*
 * Scope coroutine that records thread context state in a ThreadLocal so it can be reapplied when
 * the coroutine resumes or is cleaned up. The constructor tags the context with UndispatchedMarker
 * if needed. Unless the interceptor is a TaskDispatcher2, it also applies the state from prepare
 * and saves the context with that state. clearThreadLocal later passes the saved pair back to
 * updateState, and isContextMismatched reports on the saved pair and clears it.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class UndispatchedCoroutine<T> extends ScopeCoroutine<T> {
    /**
     * Set once a pair has been saved, so that clearThreadLocal skips the ThreadLocal when nothing
     * was stored.
     */
    private volatile boolean threadLocalIsSet;
    public final ThreadLocal<kotlin.Pair<Context2, Object>> threadLocalContext;

    public UndispatchedCoroutine(Context2 context, Continuation<? super T> continuation) {
        super(context.get(UndispatchedMarker.INSTANCE) == null ? context.plus(UndispatchedMarker.INSTANCE) : context, continuation);
        this.threadLocalContext = new ThreadLocal<>();
        if (continuation.getContext().get(ContinuationInterceptor.Key) instanceof TaskDispatcher2) {
            return;
        }
        Object state = ContinuationState.prepare(context, (Object) null);
        ContinuationState.updateState(context, state);
        this.saveThreadContext(context, state);
    }

    public final void saveThreadContext(Context2 context, Object oldValue) {
        this.threadLocalIsSet = true;
        this.threadLocalContext.set(Pairs.pairOf(context, oldValue));
    }

    @Override
    public void resumeWithContext(Object state) {
        this.clearThreadLocal();
        Object recovered = StackRecovery.recoverResult(state, this.continuation);
        Continuation<T> c = this.continuation;
        Context2 context = c.getContext();
        // Another undispatched completion is created only when prepare returns something other
        // than NO_THREAD_ELEMENTS. The finally block reapplies oldValue when there is no such
        // completion or when its isContextMismatched check returns true.
        Object oldValue = ContinuationState.prepare(context, (Object) null);
        UndispatchedCoroutine undispatchedCompletion = oldValue != ContinuationState.NO_THREAD_ELEMENTS ? CoroutineFactory.createUndispatched(c, context, oldValue) : null;

        try {
            this.continuation.resumeWith(recovered);
            Unit unit = Unit.INSTANCE;
        } finally {
            if (undispatchedCompletion == null || undispatchedCompletion.isContextMismatched()) {
                ContinuationState.updateState(context, oldValue);
            }

        }
    }


    @Override
    public void dispatchCleanup() {
        this.clearThreadLocal();
    }


    public final boolean isContextMismatched() {
        // Returns true unless a pair was saved but is no longer visible on this thread, and always
        // removes this thread's entry.
        boolean isMismatched = this.threadLocalIsSet && this.threadLocalContext.get() == null;
        this.threadLocalContext.remove();
        return !isMismatched;
    }

    public final void clearThreadLocal() {
        if (this.threadLocalIsSet) {
            kotlin.Pair<Context2, Object> contextValues = this.threadLocalContext.get();
            if (contextValues != null) {
                ContinuationState.updateState(contextValues.getFirst(), contextValues.getSecond());
            }

            this.threadLocalContext.remove();
        }

    }
}
