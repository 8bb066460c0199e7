/*
 * Static helpers that build, combine, inspect and cancel coroutine scopes. plus and fromContext
 * wrap a context in a ContextScope, and fromContext first adds a Job when the context has none.
 * isActiveScope and cancelWith both look up that Job under Job.defaultKey. A scope without a Job
 * reports itself active but cannot be cancelled: cancelWith throws an IllegalStateException
 * through ErrorThrower7. withCoroutineScope runs a block inside a ScopeCoroutine tied to the
 * caller's continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class CoroutineScopes {
    public static final CoroutineScope plus(CoroutineScope scope, Context2 context) {
        return new ContextScope(scope.getCoroutineContext().plus(context));
    }

    // Applies the default value to the cause when flagged in mask.
    public static void cancelWith$default(CoroutineScope scope, CancellationException cause, int mask, Object unused) {
        // Bit 1 marks the cause as omitted, so the job is cancelled with a null cause.
        if ((mask & 1) != 0) {
            cause = null;
        }

        cancelWith(scope, cause);
    }

    public static final <R> Object withCoroutineScope(Combiner<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> completion) {
        ScopeCoroutine scopeCoroutine = new ScopeCoroutine(completion.getContext(), completion);
        Object result = CoroutineStartKt2.startUndispatchedOrReturnCatching(scopeCoroutine, scopeCoroutine, block);
        if (result == CoroutineBase.suspended()) {
            ContinuationUtilsKt.requireNotNullReceiver(completion);
        }

        return result;
    }

    public static final CoroutineScope fromContext(Context2 context) {
        // Adding a Job here keeps scopes made by this method cancellable, since cancelWith fails
        // on a scope whose context lacks one.
        if (context.get(Job.defaultKey) == null) {
            context = context.plus(JobUtilsKt.createJob$default(null, 1, null));
        }

        return new ContextScope(context);
    }

    public static final void cancelScope(CoroutineScope scope) {
        JobUtilsKt.cancelScope(scope.getCoroutineContext());
    }

    public static final CoroutineScope newScope() {
        return new ContextScope(ProviderFactory2.create$default(null, 1, null).plus(Constants.getDefaultFactory()));
    }

    public static final boolean isActiveScope(CoroutineScope scope) {
        Job job = scope.getCoroutineContext().get(Job.defaultKey);
        // A scope whose context has no Job counts as active, so only a Job that is present can
        // make this return false.
        return job == null ? true : job.isActive();
    }

    public static final void cancelWith(CoroutineScope scope, CancellationException cause) {
        Job job = scope.getCoroutineContext().get(Job.defaultKey);
        if (job != null) {
            job.cancel(cause);
        } else {
            // Reaching here throws, with the scope appended to the message.
            ErrorThrower7.fail("Scope cannot be cancelled because it does not have a job: ", scope);
        }
    }
}
