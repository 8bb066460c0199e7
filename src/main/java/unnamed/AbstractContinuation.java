/*
 * Base for a coroutine that is at once a job and its own continuation. The constructor can link it
 * to the parent job found in the context, then stores the context extended with itself. resumeWith
 * turns a result into a completion state and completes the job once. If children are still running
 * it returns early; otherwise handleResult passes the state to afterResume. On completion,
 * onCompletionInternal routes a failed state to onCompletionError and any other state to
 * onSuccess, and subclasses override both.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.JobSupport;

public abstract class AbstractContinuation<T> extends JobSupport implements Job, Continuation<T>, CoroutineScope {

    public final Context2 coroutineContext;
    
    public AbstractContinuation(Context2 context, boolean active, boolean islazy) {
        super(islazy);
        // Only an active coroutine attaches to the context's job at construction.
        if (active)
            initParentJob(context.get(Job.KEY));
        coroutineContext = context.plus(this);
    }

    @Override
    public Context2 getCoroutineContext() {
        return coroutineContext;
    }

    @Override
    public boolean isCompleted() {
        return super.isCompleted();
    }

    @Override
    public final Context2 getContext() {
        return coroutineContext;
    }

    @Override
    public final void resumeWith(Object result) {
        Object state = makeCompletingOnce(CompletionStates.toState(result));
        // Completion will finish later when the children do, so the result is not handled now.
        if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) return;
        handleResult(state);
    }

    public void handleResult(Object state) {
        afterResume(state);
    }

    @Override
    public final void handleCompletionException(Throwable exception) {
        CoroutineExceptions.handleException(coroutineContext, exception);
    }

    @Override
    public String nameString() {
        // if there is a name in the context, then add it to the default name as "name":state
        String string = ContextNames.getName(coroutineContext);
        if (string == null) return super.nameString();
        // A context name "io" gives "\"io\":" followed by the default name.
        return "\"" + string + "\":" + super.nameString();
    }

    @Override
    public final void onCompletionInternal(Object state) {
        // A failed or cancelled state carries its cause and whether it was already handled.
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally cause = (CompletedExceptionally)state;
            onCompletionError(cause.cause, cause.getHandled());
        } else
            onSuccess((T)state);
    }

    public void onCompletionError(Throwable cause, boolean handled) {
    }

    public void onSuccess(T value) {
    }
    
    public final <R> void startOn(CoroutineStart initiator, R receiver, Combiner<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        initiator.start(block, receiver, this);
    }
    
    @Override
    public String cancellationExceptionMessage() {
        // A class named Foo gives "Foo was cancelled".
        return DebugStringsKt.simpleClassName(this) + " was cancelled";
    }
}
