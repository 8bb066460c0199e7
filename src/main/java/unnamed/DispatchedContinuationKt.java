/*
 * Helpers for resuming and dispatching kotlinx coroutine continuations. resumeCancellable asks the
 * continuation's dispatcher, through isDispatchNeededSafely, whether to dispatch; if it should,
 * dispatchSafely hands the continuation over, and if not, it is either queued on the thread's
 * event loop or run in place inside a C0/x0 bracket. runUnconfinedLoop follows the same event-loop
 * path for a continuation whose result is Unit. Throwables from the dispatcher are wrapped in
 * DispatchException, together with the dispatcher and context, and rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.DispatchException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.Job;

public final class DispatchedContinuationKt {
    /**
     * Marker symbol compared by identity; getUndefined returns this same instance.
     */
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");

    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");

    /**
     * Asks the dispatcher, through t0, about this context; any throwable from that call is wrapped
     * in a DispatchException and rethrown without a checked declaration.
     */
    public static final boolean isDispatchNeededSafely(CoroutineDispatcher dispatcher, kotlin.coroutines.CoroutineContext context) {
        try {
            return dispatcher.t0(context);
        } catch (Throwable e) {
            throw sneakyThrow(new DispatchException(e, dispatcher, context));
        }
    }

    /**
     * Returns true only when the continuation was handed to the event loop's A0. It returns false
     * both when F0 reports true, in which case nothing runs, and after the continuation has run in
     * place.
     */
    public static final boolean runUnconfinedLoop(DispatchedContinuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getOrCreateEventLoop();
        boolean result;
        boolean unconfinedLoopActive = eventLoop.F0();
        if (unconfinedLoopActive) {
            result = false;
        } else {
            boolean queued = eventLoop.E0();
            if (queued) {
                // Unit and the value 1 are written into b and instanceof__2 before A0 receives the
                // continuation.
                continuation.b = unit;
                continuation.instanceof__2 = 1;
                eventLoop.A0(continuation);
                result = true;
            } else {
                // C0(true) is matched by x0(true) in the finally block, so the pair stays balanced
                // even when run or H0 throws.
                eventLoop.C0(true);

                try {
                    continuation.run();

                    // Repeats H0 until it returns false; the loop body is empty because all of the
                    // work happens inside H0.
                    while(eventLoop.H0()) {
                    }
                } catch (Throwable e) {
                    // A throwable from run or H0 goes to the continuation's final__2 and is not
                    // propagated to the caller.
                    continuation.final__2(e);
                } finally {
                    eventLoop.x0(true);
                }

                result = false;
            }
        }

        return result;
    }

    public static final Symbol getUndefined() {
        return UNDEFINED;
    }

    /**
     * Continuations that are not a DispatchedContinuation are resumed directly. A
     * DispatchedContinuation is dispatched, queued on the current event loop, or run in place.
     */
    public static final <T> void resumeCancellable(Continuation<? super T> continuation, Object value) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation)continuation;
            // The value is converted into state here. Only the queued, dispatched and cancelled
            // paths use the state; the in-place resume below passes the raw value.
            Object state = q71.new__3(value);
            // When the dispatcher says yes, the state is stored on the continuation and the
            // continuation itself is the Runnable passed to dispatchSafely.
            boolean condition = isDispatchNeededSafely(dispatched.synchronized__2, dispatched.getContext());
            if (condition) {
                dispatched.b = state;
                dispatched.instanceof__2 = 1;
                dispatchSafely(dispatched.synchronized__2, dispatched.getContext(), dispatched);
            } else {
                EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getOrCreateEventLoop();
                // Same E0 check as in runUnconfinedLoop: if it is true, the continuation is stored
                // with its state and queued through A0 rather than run now.
                condition = eventLoop.E0();
                if (condition) {
                    dispatched.b = state;
                    dispatched.instanceof__2 = 1;
                    eventLoop.A0(dispatched);
                } else {
                    // Paired with x0(true) in the finally below, so the bracket is closed on every
                    // exit from the in-place path.
                    eventLoop.C0(true);

                    try {
                        // If the context has a Job that is no longer active, the value is not
                        // delivered. Instead case__3 receives the state and the cancellation
                        // cause, and resumeWith receives a result built from that cause.
                        Job job = dispatched.getContext().get(Job.Key);
                        if (job != null && !job.isActive()) {
                            CancellationException cause = job.strictfp__2();
                            dispatched.case__3(state, cause);
                            e77.for_ companion = e77.Companion;
                            dispatched.resumeWith(e77.new__3(i77.for__4(cause)));
                        } else {
                            Continuation delegate = dispatched.a;
                            Object countOrElement = dispatched.c;
                            kotlin.coroutines.CoroutineContext delegateContext = delegate.getContext();
                            // The returned oldValue is later handed back to av8.case__3.
                            // hk1.class__3 is consulted only when oldValue differs from
                            // av8.for__4.
                            Object oldValue = av8.goto__2(delegateContext, countOrElement);
                            UndispatchedCoroutine undispatchedCompletion;
                            if (oldValue != av8.for__4) {
                                undispatchedCompletion = hk1.class__3(delegate, delegateContext, oldValue);
                            } else {
                                undispatchedCompletion = null;
                            }

                            try {
                                dispatched.a.resumeWith(value);
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                // The restore runs after resumeWith, even if it throws. It is
                                // skipped only when hk1.class__3 produced a coroutine whose z0()
                                // is false.
                                if (undispatchedCompletion == null || undispatchedCompletion.z0()) {
                                    av8.case__3(delegateContext, oldValue);
                                }

                            }
                        }

                        // Drains H0 after the resume, exactly as runUnconfinedLoop does.
                        while(eventLoop.H0()) {
                        }
                    } catch (Throwable e) {
                        // Any throwable from the resume or the drain goes to final__2 instead of
                        // reaching the caller.
                        dispatched.final__2(e);
                    } finally {
                        eventLoop.x0(true);
                    }
                }
            }
        } else {
            // Any other continuation is resumed synchronously on the calling thread with the raw
            // value, with no dispatcher check and no state conversion.
            continuation.resumeWith(value);
        }

    }

    /**
     * Passes the block to the dispatcher through r0; a failure is wrapped and rethrown the same
     * way as in isDispatchNeededSafely.
     */
    public static final void dispatchSafely(CoroutineDispatcher dispatcher, kotlin.coroutines.CoroutineContext context, Runnable block) {
        try {
            dispatcher.r0(context, block);
        } catch (Throwable e) {
            throw sneakyThrow(new DispatchException(e, dispatcher, context));
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged. The
        // method never returns; callers write throw sneakyThrow(...) only so the compiler sees the
        // path end.
        throw (T) thrown;
    }
}
