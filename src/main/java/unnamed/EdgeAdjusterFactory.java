package unnamed;

/**
 * Makes the insets behaviours that keep a page's content clear of the system bars.
 */
public final class EdgeAdjusterFactory {
    private EdgeAdjusterFactory() {
    }

    /**
     * A behaviour that follows the bar at one edge (toTop or toBottom) and pads the view by its
     * inset, or tells its listener the view's padding there and the inset.
     */
    public static SlideTransition createSwipeBehavior() {
        return new SlideTransition();
    }
}
