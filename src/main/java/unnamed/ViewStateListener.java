package unnamed;

import androidx.annotation.NonNull;

public final class ViewStateListener implements ScrollEdgeListener.Listener {
    public final CounterStore controller;

    public ViewStateListener(@NonNull CounterStore pairedCounterViewModel) {
        this.controller = pairedCounterViewModel;
    }

    @Override
    public void onEdgeReached(boolean z) {
        ScrollEdgeListener.Listener.DefaultImpls.onEdgeReached(this, z);
        this.controller.getActiveCounter().tryEmit(1);
    }

    @Override
    public void onScrollBy(int i, int i2) {
        ScrollEdgeListener.Listener.DefaultImpls.onScrollBy(this, i, i2);
        this.controller.getPageCounter().tryEmit(i2);
    }
}
