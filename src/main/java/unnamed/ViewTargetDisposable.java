/*
 * Binds a request's job to a view target and an optional lifecycle. start registers this object
 * with the lifecycle, swaps in the target if it is a lifecycle observer, and attaches this to the
 * view's observer holder. clearJob cancels the job and removes both lifecycle registrations, and
 * onStateChanged detaches from the view holder. When the lifecycle is null, every lifecycle step
 * is skipped and awaitLifecycle returns Unit at once.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import kotlin.Unit;

public final class ViewTargetDisposable implements RequestDelegate, LifecycleEventListener {
    
    public final ModuleDefinition requestManager;
    
    public final AdResponse request;
    
    /**
     * Only clearJob cancels this job.
     */
    public final Job job;
    /**
     * May be null; every use checks it before calling it.
     */
    public final Lifecycle lifecycle;
    public final ViewHolder<?> target;

    @Override
    public void start() {
        // this is handed to lifecycle.addObserver before the target is handled. clearJob hands
        // both to removeObserver in the reverse order.
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        ViewHolder<?> target = this.target;
        if (target instanceof LifecycleObserver) {
            Lifecycle lifecycle2 = this.lifecycle;
            if (lifecycle2 != null) {
                // The target is registered through replaceObserver, not addObserver, so it is
                // never added by a plain add.
                LifecycleExtensionsKt.replaceObserver(lifecycle2, (LifecycleObserver) target);
            }
        }

        // This runs on every start call, whether or not a lifecycle is present.
        JobExtensionsKt.assertMainThread(this.target.getView()).attachObserver(this);
    }

    public void clearJob() {
        // Cancels the job with no cause before the observers are passed to removeObserver.
        Job.DefaultImpls.cancel(this.job, null, 1, null);
        ViewHolder<?> target = this.target;
        if (target instanceof LifecycleObserver) {
            Lifecycle lifecycle = this.lifecycle;
            if (lifecycle != null) {
                lifecycle.removeObserver((LifecycleObserver) target);
            }
        }
        Lifecycle lifecycle2 = this.lifecycle;
        if (lifecycle2 != null) {
            lifecycle2.removeObserver(this);
        }
    }

    @Override
    public void onStateChanged(LifecycleProvider lifecycleProvider) {
        JobExtensionsKt.assertMainThread(this.target.getView()).detachObserver();
    }

    @Override
    public void verifyAttached() {
        // The observer is attached again before the throw, so it stays in place even though the
        // check fails.
        if (!this.target.getView().isAttachedToWindow()) {
            JobExtensionsKt.assertMainThread(this.target.getView()).attachObserver(this);
            throw new CancellationException("'ViewTarget.view' must be attached to a window.");
        }
    }

    public final void cancelRequest() {
        // Hands the stored request to the manager; it does not touch the job or any observer.
        this.requestManager.createEngine(this.request);
    }

    public ViewTargetDisposable(ModuleDefinition requestManager, AdResponse request, ViewHolder<?> target, Lifecycle lifecycle, Job job) {
        this.requestManager = requestManager;
        this.request = request;
        this.target = target;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    
    @Override
    public Object awaitLifecycle(Continuation<? super Unit> continuation) {
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            // The result of awaitStarted is returned as it is, so the caller may suspend until the
            // lifecycle has started.
            Object awaitStarted = LifecycleExtensionsKt.awaitStarted(lifecycle, continuation);
            return awaitStarted;
        }
        // Without a lifecycle, Unit is returned at once and the caller does not suspend.
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
