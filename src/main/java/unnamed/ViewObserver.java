/*
 * Links a View to an awaitable image subscription and to the view's attach tracker. isAttached
 * asks the view's tracker whether this observer is attached, and attach calls release on that
 * tracker only when it is not.
 */
package unnamed;

import android.view.View;

public final class ViewObserver implements AdEvent {
    public final View view;
    /**
     * Volatile, so a replacement set on one thread is seen by reads on other threads.
     */
    public volatile AwaitableValue<? extends ImageHolder> subscription;

    public ViewObserver(View view, AwaitableValue<? extends ImageHolder> subscription) {
        this.view = view;
        this.subscription = subscription;
    }

    @Override
    public AwaitableValue<ImageHolder> getSubscription() {
        return (AwaitableValue) this.subscription;
    }

    public void setSubscription(AwaitableValue<? extends ImageHolder> subscription) {
        this.subscription = subscription;
    }

    public boolean isAttached() {
        return ViewStateHolders.getOrCreateAttachTracker(this.view).isAttached(this);
    }

    @Override
    public void attach() {
        if (!this.isAttached()) {
            ViewStateHolders.getOrCreateAttachTracker(this.view).release();
        }

    }
}
