/*
 * Turns scroll callbacks into counter emissions on a CounterStore, after running each callback's
 * interface default.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ViewStateListener implements ScrollEdgeListener.Listener {
    public final CounterStore controller;

    public ViewStateListener(@NonNull CounterStore pairedCounterViewModel) {
        this.controller = pairedCounterViewModel;
    }

    @Override
    public void onEdgeReached(boolean vertical) {
        ScrollEdgeListener.Listener.DefaultImpls.onEdgeReached(this, vertical);
        // Every edge reached emits 1, regardless of the vertical flag.
        this.controller.getActiveCounter().tryEmit(1);
    }

    @Override
    public void onScrollBy(int dx, int dy) {
        ScrollEdgeListener.Listener.DefaultImpls.onScrollBy(this, dx, dy);
        // Only the vertical delta is forwarded; dx is dropped.
        this.controller.getPageCounter().tryEmit(dy);
    }
}
