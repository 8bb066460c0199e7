package unnamed;

public final class ForwardingProgressListener implements ScrollStateListener.Callback {
    public final TouchTrigger delegate;

    @Override
    public void onEdgeReached(boolean enabled) {
        // The interface's default behavior runs first, then the delegate.
        ScrollStateListener.Callback.super.onEdgeReached(enabled);
        // An edge either way brings the view back (hide, in TouchTrigger's names); the flag is not
        // forwarded.
        this.delegate.hide();
    }

    @Override
    public void onScrolled(int i, int height) {
        ScrollStateListener.Callback.super.onScrolled(i, height);
        this.delegate.onScroll(i, height);
    }

    public ForwardingProgressListener(TouchTrigger trigger) {
        this.delegate = trigger;
    }
}
