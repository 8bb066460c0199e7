/*
 * Ties one request's lifetime to its target view and an optional Lifecycle. start registers this
 * delegate as a lifecycle observer, re-attaches a target that is itself an observer, and records
 * the request on the view's attach listener. assertActive cancels with CancellationException while
 * the view is detached, and dispose cancels the job and removes both observers. await suspends
 * through LifecycleKt.awaitStarted, or returns Unit at once when there is no lifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.LifecycleOwner;

public final class ViewRequestDelegate implements RequestDelegate, EventVisitor {
    public final ComponentProvider requestManager;
    public final Metadata2 request;
    public final ViewProvider<?> target;
    public final Lifecycle lifecycle;
    public final CoroutineJob job;

    public ViewRequestDelegate(ComponentProvider requestManager, Metadata2 request, ViewProvider<?> target, Lifecycle lifecycle, CoroutineJob job) {
        this.requestManager = requestManager;
        this.request = request;
        this.target = target;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    public void dispose() {
        CoroutineJob.JobDefaults.cancelDefaultsStatic(this.job, null, 1, null);
        ViewProvider<?> viewProvider = this.target;
        // A target that observes the lifecycle itself is removed along with this delegate.
        if (viewProvider instanceof LifecycleObserver2) {
            Lifecycle lifecycle = this.lifecycle;
            if (lifecycle != null) {
                lifecycle.removeObserver((LifecycleObserver2) viewProvider);
            }
        }
        Lifecycle lifecycle2 = this.lifecycle;
        if (lifecycle2 != null) {
            lifecycle2.removeObserver(this);
        }
    }

    public final void restartRequest() {
        // Hands the same request back to requestManager to run again.
        this.requestManager.restart(this.request);
    }

    @Override
    public void assertActive() {
        if (!this.target.getView().isAttachedToWindow()) {
            // The request is stored on the view's attach listener before the throw, so the
            // listener still holds it after the current run is cancelled.
            ViewTagHelper.getOrCreateAttachListener(this.target.getView()).setRequest(this);
            throw new CancellationException("'ViewTarget.view' must be attached to a window.");
        }
    }

    @Override
    public void start() {
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        ViewProvider<?> viewProvider = this.target;
        if (viewProvider instanceof LifecycleObserver2) {
            Lifecycle lifecycle2 = this.lifecycle;
            if (lifecycle2 != null) {
                LifecycleKt.reattachObserver(lifecycle2, (LifecycleObserver2) viewProvider);
            }
        }
        ViewTagHelper.getOrCreateAttachListener(this.target.getView()).setRequest(this);
    }

    @Override
    public void onStartDocument(LifecycleOwner lifecycleHost) {
        // On this lifecycle event the view's attach listener drops its current request.
        ViewTagHelper.getOrCreateAttachListener(this.target.getView()).clearCurrentRequest();
    }

    @Override
    public Object await(Continuation<? super Unit> continuation) {
        Unit unit = Unit.INSTANCE;
        Lifecycle lifecycle = this.lifecycle;
        return lifecycle == null ? unit : LifecycleKt.awaitStarted(lifecycle, continuation);
    }
}
