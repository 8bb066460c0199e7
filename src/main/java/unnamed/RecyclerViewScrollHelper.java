/*
 * Exposes a RecyclerView's vertical scroll position as a fraction and lets a controller drive it.
 * currentValue divides the scroll offset by the scrollable distance (range minus extent). It
 * returns null when nothing can scroll, or, with the hint enabled, when at least 80% of the
 * content is visible. animateTo scrolls by the pixel difference to a target fraction. The listener
 * methods forward the controller's scroll listener to the RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollHelper implements FloatSource {
    /**
     * When true, animateTo never scrolls against the sign of initialSpeed.
     */
    public boolean clampOvershoot;
    /**
     * When true, currentValue reports null for content that is mostly visible, e.g. extent 850 of
     * range 1000.
     */
    public boolean hintEnabled;
    public final RecyclerView recyclerView;

    public RecyclerViewScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.hintEnabled = true;
        this.clampOvershoot = true;
    }

    @Override // unnamed.FloatSource
    public void addListener(ViewHolderWrapper draggablePanelController) {
        this.recyclerView.addOnScrollListener(draggablePanelController.getScrollListener());
    }

    @Override // unnamed.FloatSource
    public void removeListener(ViewHolderWrapper draggablePanelController) {
        this.recyclerView.removeOnScrollListener(draggablePanelController.getScrollListener());
    }

    @Override // unnamed.FloatSource
    public Float currentValue() {
        int offset = calcOffset$default(this, null, 1, null);
        int visible = calcVisible$default(this, null, 1, null);
        int total = calcTotal$default(this, null, 1, null);
        // Nearly all content is visible: no meaningful scroll position.
        if (this.hintEnabled && total > 0 && (float) visible / total >= 0.8f) {
            return null;
        }
        // Scrollable distance; e.g. range 1000, extent 400 and offset 300 give 300 / 600 = 0.5.
        int diff = total - visible;
        Integer positiveDiff = Integer.valueOf(diff);
        // A zero or negative distance means the list cannot scroll, and null avoids dividing by
        // zero.
        if (!(positiveDiff.intValue() > 0)) {
            positiveDiff = null;
        }
        Integer reducing = positiveDiff;
        if (reducing != null) {
            return Float.valueOf((float) offset / reducing.intValue());
        }
        return null;
    }

    @Override // unnamed.FloatSource
    public void animateTo(float fraction, int duration, float initialSpeed) {
        // The duration is only forwarded to the measuring helpers, which read the RecyclerView's
        // current values; scrollBy below applies the whole distance in one step.
        int currentOffset = verticalOffset(duration);
        int totalVisible = verticalExtent(duration);
        int currentTotal = verticalRange(duration);
        // Pixels from the current offset to the target fraction. E.g. range 1000, extent 400, fraction
        // 0.5 and offset 100 give 300 - 100 = 200.
        int target = (int) (((currentTotal - totalVisible) * fraction) - currentOffset);
        // When clamping, a target whose sign opposes initialSpeed is replaced by initialSpeed truncated, so the scroll
        // never moves against that sign.
        if (this.clampOvershoot && ((target > 0 && initialSpeed < 0.0f) || (target < 0 && initialSpeed > 0.0f))) {
            // E.g. a target of 200 with initialSpeed -3.7 scrolls by -3 instead.
            target = (int) initialSpeed;
        }
        this.recyclerView.scrollBy(0, target);
    }

    /**
     * Returns the visible height the RecyclerView reports; the argument does not affect the
     * result.
     */
    public int verticalExtent(Integer duration) {
        return this.recyclerView.computeVerticalScrollExtent();
    }

    public int verticalOffset(Integer duration) {
        return this.recyclerView.computeVerticalScrollOffset();
    }

    public int verticalRange(Integer duration) {
        return this.recyclerView.computeVerticalScrollRange();
    }

    /**
     * Default-argument bridge: mask bit 1 replaces duration with null, while any non-null handler
     * goes to ErrorUtils3.throwUnsupported instead of measuring.
     */
    public static int calcOffset$default(RecyclerViewScrollHelper recyclerViewScrollHelper, Integer duration, int mask, Object handler) {
        if (handler == null) {
            return recyclerViewScrollHelper.verticalOffset((mask & 1) != 0 ? null : duration);
        }
        ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: calcOffset");
        return 0;
    }

    /**
     * Same bridge as calcOffset$default, dispatching to verticalRange.
     */
    public static int calcTotal$default(RecyclerViewScrollHelper recyclerViewScrollHelper, Integer duration, int mask, Object handler) {
        if (handler == null) {
            return recyclerViewScrollHelper.verticalRange((mask & 1) != 0 ? null : duration);
        }
        ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: calcTotal");
        return 0;
    }

    /**
     * Same bridge as calcOffset$default, dispatching to verticalExtent.
     */
    public static int calcVisible$default(RecyclerViewScrollHelper recyclerViewScrollHelper, Integer duration, int mask, Object handler) {
        if (handler == null) {
            return recyclerViewScrollHelper.verticalExtent((mask & 1) != 0 ? null : duration);
        }
        ErrorUtils3.throwUnsupported("Super calls with default arguments not supported in this target, function: calcVisible");
        return 0;
    }
}
