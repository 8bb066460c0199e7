/*
 * Wraps a TaskDispatcher2, forwarding dispatch, dispatchTask and isDispatchNeeded to it.
 * scheduleTimeout and resumeAfterDelay go instead to a Scheduler2 chosen at construction. toString
 * reports the given name.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;

/**
 * TaskDispatcher with custom name
 */
public final class NamedDispatcher extends TaskDispatcher2 implements Scheduler2 {
    public final Scheduler2 scheduler; // The dispatcher itself if it is a Scheduler2, else the default one
    public final TaskDispatcher2 dispatcher;
    public final String name;

    public NamedDispatcher(TaskDispatcher2 dispatcher, String name) {
        super();
        // When the wrapped dispatcher is itself a Scheduler2, its own delay handling is reused;
        // otherwise DelayProviderKt.getDelay() supplies one, so delays work whatever dispatcher is
        // wrapped.
        Scheduler2 schedulerCandidate = dispatcher instanceof Scheduler2
                ? (Scheduler2) dispatcher
                : null;

        if (schedulerCandidate == null) {
            schedulerCandidate = DelayProviderKt.getDelay();
        }

        this.scheduler = schedulerCandidate;
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public void dispatch(Context2 context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public void dispatchTask(Context2 context, Runnable block) {
        dispatcher.dispatchTask(context, block);
    }

    @Override
    public boolean isDispatchNeeded(Context2 context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public DisposableHandle scheduleTimeout(long timeMillis, Runnable block, Context2 context) {
        return scheduler.scheduleTimeout(timeMillis, block, context);
    }

    @Override
    public String toString() {
        // Only the name is shown, not the wrapped dispatcher's own description.
        return name;
    }

    @Override
    public void resumeAfterDelay(long timeMillis, Continuation<? super Unit> continuation) {
        scheduler.resumeAfterDelay(timeMillis, continuation);
    }
}
