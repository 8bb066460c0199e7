/*
 * Adapts ScrollEdgeListener callbacks to a ScrollCoordinatorModel. Each callback runs the
 * interface's default first and then forwards to the target; the edge flag is not passed on.
 */
package unnamed;

public final class ForwardingListener implements ScrollEdgeListener.Listener {
    public final ScrollCoordinatorModel target;

    public ForwardingListener(ScrollCoordinatorModel target) {
        this.target = target;
    }

    @Override
    public void onEdgeReached(boolean isAtEdge) {
       ScrollEdgeListener.Listener.super.onEdgeReached(isAtEdge);
        this.target.handleEdge();
    }

    @Override
    public void onScrollBy(int x, int y) {
        ScrollEdgeListener.Listener.super.onScrollBy(x, y);
        this.target.handleScroll(x, y);
    }
}
