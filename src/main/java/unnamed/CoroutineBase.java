/*
 * A kotlinx coroutine that is its own Job, Continuation and scope. The constructor can first pass
 * the parent context's job to G, then builds its context as the parent plus itself. resumeWith
 * turns each result into a state, and unless suspension is reported, hands that state to
 * afterResume. W routes completion objects to the failure hook or the value hook.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.CoroutineStart;

public abstract class CoroutineBase<T> extends JobSupport implements CoroutineJob, Continuation<T>, CoroutineScope {
    public final Context2 context;

    public CoroutineBase(Context2 parentContext, boolean initParentJob, boolean autoStart) {
        super(autoStart);

        // The parent job is read from parentContext before this coroutine adds itself to the
        // context.
        if (initParentJob) {
            this.G(parentContext.get(CoroutineJob.DEFAULT_KEY));
        }

        // Adds this coroutine as an element, so getContext and getCoroutineContext expose it.
        this.context = parentContext.plus(this);
    }

    public void onCompletionValue(T value) {}

    public void onCompletionFailure(Throwable throwable, boolean handled) {}

    @Override
    public final void D(Throwable cause) {
        CoroutineExceptions.handleException(this.context, cause);
    }

    @Override
    public String P() {
        String debugName = CoroutineNames.nameOf(this.context);
        if (debugName == null) {
            return super.P();
        }

        // For example, the debug name worker gives "worker": followed by the base text.
        return "\"" + debugName + "\":" + super.P();
    }

    @Override
    public final void W(Object value) {
        // A HandledThrowable carries a failure plus its handled flag; anything else is taken as
        // the T result.
        if (value instanceof HandledThrowable) {
            HandledThrowable cause = (HandledThrowable)value;
            this.onCompletionFailure(cause.cause, cause.isHandled());
        } else {
            this.onCompletionValue((T)value);
        }
    }

    @Override
    public String b() {
        return ObjectDescriptions.simpleClassName(this) + " was cancelled";
    }

    @Override
    public final Context2 getContext() {
        return this.context;
    }

    @Override
    public Context2 getCoroutineContext() {
        return this.getContext();
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    public void afterResume(Object state) {
        this.abstract__2(state);
    }

    @Override
    public final void resumeWith(Object value) {
        Object state = this.O(CompletionStates.toState(value));
        // The SUSPENDED sentinel means there is nothing to deliver yet, so afterResume is skipped.
        if (state == FailureFactory.SUSPENDED) {
            return;
        }

        this.afterResume(state);
    }

    public final <R> void startCoroutine(CoroutineStart starter, R receiver, Function2<? super R, ? super Continuation<? super T>, ?> block) {
        starter.start(block, receiver, this);
    }
}
