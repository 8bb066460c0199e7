/*
 * Static helpers over coroutine jobs: they find the CoroutineJob stored in a CoroutineContext
 * under CoroutineJob.KEY, then cancel it, check that it is active, or attach completion handlers.
 * Each $default variant reads bit 0 of its mask to pick the default argument, then delegates to
 * the plain method. Completion handlers go straight to JobSupport when the job is one, otherwise
 * through a function wrapper.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.DisposeOnCompletion;
import kotlin.jvm.functions.Function1;

public final class JobHelpers {
    public static final void ensureActive(CoroutineJob job) {
        if (!job.isActive()) {
            // Throws the job's own cancellation exception, so callers stop with the cause the job
            // recorded.
            throw job.getCancellationException();
        }
    }

    public static void cancel$default(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        // Bit 0 of mask set means the cause was omitted, so null is passed.
        JobHelpers.cancel(context, (mask & 1) != 0 ? null : cause);
    }

    public static final CoroutineJob getJob(CoroutineContext context) {
        CoroutineJob job = context.get(CoroutineJob.KEY);
        if (job != null) {
            return job;
        }
        // Reached only when the context has no job; the null below is returned only if raise
        // returns.
        ValueErrors.raise("Current context doesn't contain Job in it: ", context);
        return null;
    }

    public static final DisposableHandle invokeOnCompletion(CoroutineJob job, boolean invokeImmediately, JobNode node) {
        // JobSupport takes the node directly, skipping the wrapper below.
        if (job instanceof JobSupport) {
            return ((JobSupport) job).invokeOnCompletionInternal$kotlinx_coroutines_core(invokeImmediately, node);
        }
        // Wraps the node's invoke(Throwable) as a one-argument function
        final class HandlerReference extends BoundFunctionReference implements Function1 {
            public HandlerReference(Object target) {
                super(1, target, JobNode.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                forward((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void forward(Throwable e) {
                ((JobNode) receiver).invoke(e);
            }
        }
        // The node's onCancelling flag decides whether the handler runs when cancelling starts
        // rather than at completion.
        return job.invokeOnCompletion(node.getOnCancelling(), invokeImmediately, new HandlerReference(node));
    }

    public static DisposableHandle invokeOnCompletion$default(CoroutineJob job, boolean invokeImmediately, JobNode node, int mask, Object marker) {
        // Bit 0 of mask forces invokeImmediately to true.
        return JobHelpers.invokeOnCompletion(job, (mask & 1) != 0 ? true : invokeImmediately, node);
    }

    public static final Object cancelAndJoin(CoroutineJob job, Continuation<? super Unit> continuation) {
        // Cancels with no cause first, then waits; join's COROUTINE_SUSPENDED marker is passed up
        // so the caller suspends, and any other result becomes Unit.
        CoroutineJob.cancel$default(job, null, 1, null);
        Object result = job.join(continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final CompletableJob createJob(CoroutineJob parent) {
        return new JobImpl(parent);
    }

    public static final DisposableHandle disposeOnCompletion(CoroutineJob job, DisposableHandle handle) {
        // Disposes the handle when the job completes; mask 1 makes invokeImmediately true.
        return JobHelpers.invokeOnCompletion$default(job, false, new DisposeOnCompletion(handle), 1, null);
    }

    public static CompletableJob createJob$default(CoroutineJob parent, int mask, Object marker) {
        return JobHelpers.createJob((mask & 1) != 0 ? null : parent);
    }

    public static final void ensureContextActive(CoroutineContext context) {
        CoroutineJob job = context.get(CoroutineJob.KEY);
        // With no job in the context there is nothing to check, so this returns silently.
        if (job != null) {
            JobHelpers.ensureActive(job);
        }
    }

    public static final void cancel(CoroutineContext context, CancellationException cause) {
        CoroutineJob job = context.get(CoroutineJob.KEY);
        if (job != null) {
            job.cancel(cause);
        }
    }
}
