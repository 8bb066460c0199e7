package unnamed;

import androidx.annotation.NonNull;

public final class ViewStateListener implements ScrollEdgeListener.Listener {
    public final PairedCounterViewModel controller;

    public ViewStateListener(@NonNull PairedCounterViewModel pairedCounterViewModel) {
        this.controller = pairedCounterViewModel;
    }

    @Override
    public void onEdgeReached(boolean z) {
        ScrollEdgeListener.Listener.super.onEdgeReached(z);
        this.controller.getSecondCounter().setValue(1);
    }

    @Override
    public void onScrollBy(int i, int i2) {
        ScrollEdgeListener.Listener.super.onScrollBy(i, i2);
        this.controller.getFirstCounter().setValue(i2);
    }
}
