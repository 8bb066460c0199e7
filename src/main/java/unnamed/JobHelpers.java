package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JobHelpers {
    /**
     * Throws the job's own cancellation exception whenever the job is not active.
     */
    public static final void ensureActive(CoroutineJob job) {
        if (!job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static void cancel$default(ExecutionContext context, CancellationException cause, int mask, Object marker) {
        // Bit 0 of mask marks cause as omitted, so null is passed instead.
        JobFunctions.cancel(context, (mask & 1) != 0 ? null : cause);
    }

    public static final CoroutineJob getJob(ExecutionContext context) {
        CoroutineJob job = context.get(CoroutineJob.KEY);
        if (job != null) {
            return job;
        }
        // null is reached only if raise returns instead of throwing.
        ValueErrors.raise("Current context doesn't contain Job in it: ", context);
        return null;
    }

    public static final DisposalHandle invokeOnCompletion(CoroutineJob job, boolean invokeImmediately, CompletionNode node) {
        // These jobs take the node directly, without the function wrapper.
        if (job instanceof NodeAwareJob) {
            return ((NodeAwareJob) job).invokeOnCompletionInternal(invokeImmediately, node);
        }
        // Wraps the node's invoke(Throwable) as a one-argument function
        final class HandlerReference extends BoundFunctionReference implements Function1 {
            public HandlerReference(Object target) {
                super(1, target, CompletionNode.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                forward((Throwable) o);
                return Unit.INSTANCE;
            }

            public final void forward(Throwable e) {
                ((CompletionNode) receiver).invoke(e);
            }
        }
        // Whether the handler fires on cancelling comes from the node itself.
        return job.invokeOnCompletion(node.isOnCancelling(), invokeImmediately, new HandlerReference(node));
    }

    public static DisposalHandle invokeOnCompletion$default(CoroutineJob job, boolean invokeImmediately, CompletionNode node, int mask, Object marker) {
        // Bit 0 forces invokeImmediately to true. disposeOnCompletion passes mask 1, so its false
        // is ignored.
        return JobFunctions.invokeOnCompletion(job, (mask & 1) != 0 ? true : invokeImmediately, node);
    }

    public static final Object cancelAndJoin(CoroutineJob job, Continuation<? super Unit> continuation) {
        // Cancels with no cause before waiting.
        CoroutineJob.cancel$default(job, null, 1, null);
        Object result = job.join(continuation);
        // The suspended marker is passed up. Any other result means join finished.
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final CompletableCoroutineJob createJob(CoroutineJob parent) {
        return new CoroutineJobImpl(parent);
    }

    public static final DisposalHandle disposeOnCompletion(CoroutineJob job, DisposalHandle handle) {
        return JobFunctions.invokeOnCompletion$default(job, false, new DisposingCompletionNode(handle), 1, null);
    }

    public static CompletableCoroutineJob createJob$default(CoroutineJob parent, int mask, Object marker) {
        // Bit 0 drops the parent, so the new job has none.
        return JobFunctions.createJob((mask & 1) != 0 ? null : parent);
    }

    public static final void ensureContextActive(ExecutionContext context) {
        CoroutineJob job = context.get(CoroutineJob.KEY);
        // A context without a job counts as active and never throws.
        if (job != null) {
            JobFunctions.ensureActive(job);
        }
    }

    public static final void cancel(ExecutionContext context, CancellationException cause) {
        CoroutineJob job = context.get(CoroutineJob.KEY);
        // Without a job, cancel does nothing.
        if (job != null) {
            job.cancel(cause);
        }
    }
}
