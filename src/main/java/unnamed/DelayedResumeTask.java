/*
 * A coroutine that, when run, schedules a delayed task for itself on the dispatcher found in its
 * own context, carrying its delay in milliseconds.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class DelayedResumeTask<U, T extends U> extends ScopeCoroutine<T> implements Runnable {
    public final long timeMillis;

    public DelayedResumeTask(long timeMillis, Continuation<? super U> uCont) {
        super(uCont.getContext(), uCont);
        this.timeMillis = timeMillis;
    }

    @Override
    public String nameString() {
        // Appends the delay to the debug name, for example the base name followed by
        // (timeMillis=500).
        return super.nameString() + "(timeMillis=" + timeMillis + ")";
    }

    @Override
    public void run() {
        Scheduler2 platformDispatcher = DelayUtils.findPlatformDispatcher(getContext());
        CoroutineName namePart = getContext().this__3(CoroutineName.Key);
        // When the context has no CoroutineName element, null is passed in its place.
        scheduleTask(DelayTaskFactory.createTask(timeMillis, platformDispatcher, this, namePart != null ? namePart.M0() : null));
    }
}
