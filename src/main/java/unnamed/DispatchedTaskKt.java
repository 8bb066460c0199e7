/*
 * Resumes coroutine continuations either through their dispatcher or in place on the current
 * thread's event loop. resumeCancellableWith dispatches when the dispatcher asks for it, queues
 * onto an already active unconfined loop, or otherwise runs the continuation immediately and then
 * drains queued unconfined work. Both paths that run in place bracket the work with
 * incrementUseCount and decrementUseCount on the same loop. Failures raised by the dispatcher
 * itself are wrapped in DispatchException together with the dispatcher and context, then rethrown
 * unchecked.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DispatchException;
import kotlin.Unit;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.EventLoop;
import kotlin.Result;

public final class DispatchedTaskKt {

    public static final Tag2 reusableClaimedToken = new Tag2("REUSABLE_CLAIMED");
    public static final Tag2 undefinedToken = new Tag2("UNDEFINED");

    public static final boolean executeUnconfined(DispatchedContinuation<? super Unit> dispatched) {
        Unit unit = Unit.INSTANCE;
        EventLoop eventLoop = EventLoopHolder.INSTANCE.getOrCreateEventLoop();
        if (eventLoop.isUnconfinedQueueEmpty()) {
            return false;
        }
        if (eventLoop.isUnconfinedLoopActive()) {
            dispatched.result = unit;
            // The value and mode 1 are stored before queueing so the loop runs the task later with
            // them.
            dispatched.resumeMode = 1;
            eventLoop.dispatchUnconfined(dispatched);
            return true;
        }
        // Marks the loop as in use so nested unconfined resumes queue onto it instead of
        // recursing.
        eventLoop.incrementUseCount(true);
        try {
            dispatched.run();
            // Drains every task queued while dispatched ran; the empty body is intended.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (Throwable e) {
            try {
                dispatched.resumeWithException(e);
            } catch (Throwable fatal) {
                // The use count is released here only when resumeWithException itself throws; on
                // the normal path it is released below.
                eventLoop.decrementUseCount(true);
                throw fatal;
            }
        }
        eventLoop.decrementUseCount(true);
        return false;
    }

    public static final Tag2 getUndefinedToken() {
        return undefinedToken;
    }

    public static final boolean isDispatchNeededSafely(TaskDispatcher2 dispatcher, Context2 context) {
        try {
            return dispatcher.isDispatchNeeded(context);
        } catch (Throwable e) {
            // The throw keyword only satisfies the compiler; sneakyThrow itself throws the
            // DispatchException.
            throw sneakyThrow(new DispatchException(e, dispatcher, context));
        }
    }

    public static final <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            // The result is converted to its stored state once, and that state is used by both the
            // dispatch and the cancel branches.
            Object state = ContinuationState.toState(result);
            if (isDispatchNeededSafely(dispatched.dispatcher, dispatched.getContext())) {
                dispatched.result = state;
                dispatched.resumeMode = 1;
                dispatchSafely(dispatched.dispatcher, dispatched.getContext(), dispatched);
                return;
            }
            EventLoop eventLoop = EventLoopHolder.INSTANCE.getOrCreateEventLoop();
            // An active unconfined loop on this thread already owns the stack, so the continuation
            // is queued rather than run nested.
            if (eventLoop.isUnconfinedLoopActive()) {
                dispatched.result = state;
                dispatched.resumeMode = 1;
                eventLoop.dispatchUnconfined(dispatched);
                return;
            }
            eventLoop.incrementUseCount(true);
            try {
                Job job = dispatched.getContext().get(Job.defaultKey);
                // A missing Job or an active one resumes normally; an inactive Job turns the
                // resume into a cancellation.
                if (job == null || job.isActive()) {
                    Continuation delegate = dispatched.continuation;
                    Object countOrElement = dispatched.countOrElement;
                    Context2 context = delegate.getContext();
                    // Installs the continuation's thread-context elements for the duration of the
                    // resume; the previous values are kept in oldValue.
                    Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                    UndispatchedCoroutine undispatched = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS
                            ? CoroutineContexts.updateUndispatchedCompletion(delegate, context, oldValue) : null;
                    try {
                        dispatched.continuation.resumeWith(result);
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        // The context is restored here unless an undispatched coroutine is
                        // tracking it and its context still matches.
                        if (undispatched == null || undispatched.isContextMismatched()) {
                            ThreadContextKt.restoreThreadContext(context, oldValue);
                        }
                    }
                } else {
                    // The Job's cancellation exception is recorded against the state and then
                    // delivered to the continuation as a wrapped failure.
                    CancellationException cancellation = job.getCancellationException();
                    dispatched.cancelWithCause(state, cancellation);
                    Result.Companion companion = Result.Companion;
                    dispatched.resumeWith(ExceptionWrapper.wrapException(cancellation));
                }
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (Throwable e) {
                try {
                    dispatched.resumeWithException(e);
                } catch (Throwable fatal) {
                    eventLoop.decrementUseCount(true);
                    throw fatal;
                }
            }
            eventLoop.decrementUseCount(true);
        } else {
            // Continuations that are not DispatchedContinuation are resumed directly with no
            // event-loop handling.
            continuation.resumeWith(result);
        }
    }

    public static final void dispatchSafely(TaskDispatcher2 dispatcher, Context2 context, Runnable runnable) {
        try {
            dispatcher.dispatch(context, runnable);
        } catch (Throwable e) {
            throw sneakyThrow(new DispatchException(e, dispatcher, context));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
