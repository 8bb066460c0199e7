/*
 * Static forwarders over JobKt for coroutine Job and context operations. Each method passes its
 * arguments unchanged to one JobKt function and returns that function's result. The overloads that
 * take an int mask and an Object marker forward both values to JobKt's matching variants.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;

public final class JobUtilsKt {
	/**
	 * Forwards only to JobKt.checkActive; the job is not otherwise touched here.
	 */
	public static final void cancelJob(Job job) {
		JobKt.checkActive(job);
	}

	public static void cancelScopeWith(Context2 context, CancellationException cancellationException, int mask, Object marker) {
		JobKt.cancel(context, cancellationException, mask, marker);
	}

	/**
	 * Returns whatever JobKt.getJob gives for the context; no job is constructed in this method.
	 */
	public static final Job createJob(Context2 context) {
		return JobKt.getJob(context);
	}

	public static final DisposableHandle attachChildHandle(Job job, boolean onCancelling, AbstractJob abstractJob) {
		return JobKt.invokeOnCompletion(job, onCancelling, abstractJob);
	}

	public static DisposableHandle attachChildHandle(Job job, boolean onCancelling, AbstractJob abstractJob, int mask, Object marker) {
		return JobKt.invokeOnCompletion(job, onCancelling, abstractJob, mask, marker);
	}

	public static final Object joinJob(Job job, Continuation<? super Unit> continuation) {
		return JobKt.join(job, continuation);
	}

	public static final CompletionHandler asCompletable(Job job) {
		return JobKt.asHandle(job);
	}

	public static final DisposableHandle attachHandle(Job job, DisposableHandle disposableHandle) {
		return JobKt.invokeOnCancel(job, disposableHandle);
	}

	public static CompletionHandler asCompletable(Job job, int mask, Object marker) {
		return JobKt.asHandle(job, mask, marker);
	}

	/**
	 * Delegates to JobKt.ensureActive with the given context.
	 */
	public static final void cancelScope(Context2 context) {
		JobKt.ensureActive(context);
	}

	public static final void cancelScopeWith(Context2 context, CancellationException cancellationException) {
		JobKt.cancel(context, cancellationException);
	}
}
