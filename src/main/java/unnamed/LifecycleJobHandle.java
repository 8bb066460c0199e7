/*
 * Ties a WorkHandle to a Lifecycle. start registers this object as an observer of the lifecycle,
 * and complete unregisters it. While registered, every event delivered to onEvent cancels the job.
 * awaitCompletion hands the owner lifecycle to LifecycleExtensionsKt.awaitStarted.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class LifecycleJobHandle
    implements Startable,
               Awaitable
{
    public final WorkHandle job;
    public final Lifecycle owner;

    public LifecycleJobHandle(Lifecycle owner, WorkHandle job)
    {
        this.owner = owner;
        this.job = job;
    }

    @Override
    public void start()
    {
        // Pair each start with complete; until complete runs, the lifecycle keeps a reference to
        // this handle.
        this.owner.addObserver(this);
    }

    @Override
    public void complete()
    {
        this.owner.removeObserver(this);
    }

    @Override
    public void onEvent(LifecycleProvider source)
    {
        this.cancelJob();
    }

    @Override
    public Object awaitCompletion(Continuation<? super Unit> continuation)
    {
        return LifecycleExtensionsKt.awaitStarted(
            this.owner,
            continuation
        );
    }

    public void cancelJob()
    {
        // Cancels through the interface's default cancel with a null cause.
        WorkHandle.DefaultImpls.cancel(this.job, null, 1, null);
    }
}
