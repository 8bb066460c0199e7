/*
 * Bridges a RecyclerView to a drag sheet. It reports the vertical scroll position as a fraction of
 * the scrollable distance and scrolls to a requested fraction. The three getters read the view's
 * computed scroll offset, extent and range. The $default helpers call them with a null argument,
 * which the getters ignore.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads the vertical scroll state of a RecyclerView as a fraction and scrolls it
 * to a given fraction of its scroll range.
 */
public class RecyclerScrollTracker implements ValueCallback {

    public final RecyclerView recyclerView;
    /**
     * When true, getFloatValue returns null once the visible extent reaches 80% of the range.
     */
    public boolean useEstimate  ;
    /**
     * When true, setRange scrolls by the fling amount whenever the computed distance points the
     * other way.
     */
    public boolean preferFlingDirection  ;

    public RecyclerScrollTracker(RecyclerView recyclerView) {
        this.recyclerView = recyclerView ;
        useEstimate = true ;
        preferFlingDirection = true ;
    }

    /**
     * Bit 0 of mask nulls num. A non-null superCall goes to Log2.throwUnsupported, and 0 is
     * returned if that call returns.
     */
    public static int calcTotal$default(RecyclerScrollTracker tracker, Integer num, int mask, Object superCall) {
        if (superCall == null) {
            if ((mask & 1) != 0) {
               num = null;
            }
            return tracker.getVerticalRange(num);
        }

        Log2.throwUnsupported("Super calls with default arguments not supported in this target, function: calcTotal");
        return 0;
    }

    public static int calcVisible$default(RecyclerScrollTracker tracker, Integer num, int mask, Object superCall) {
        if (superCall == null) {
            if ((mask & 1) != 0) {
               num = null;
            }
            return tracker.getVisibleExtent(num);
        }

        Log2.throwUnsupported("Super calls with default arguments not supported in this target, function: calcVisible");
        return 0;
    }

    public static int calcOffset$default(RecyclerScrollTracker tracker, Integer num, int mask, Object superCall) {
        if (superCall == null) {
            if ((mask & 1) != 0) {
               num = null;
            }
            return tracker.getVerticalOffset(num);
        }

        Log2.throwUnsupported("Super calls with default arguments not supported in this target, function: calcOffset");
        return 0;
    }

    @Override
    public void addListener(DragSheetBehavior based) {
        this.recyclerView.extends__2(based.getListener());
    }

    public int getVisibleExtent(Integer num) {
        return this.recyclerView.computeVerticalScrollExtent();
    }

    public int getVerticalOffset(Integer num) {
        return this.recyclerView.computeVerticalScrollOffset();
    }

    @Override
    public void removeListener(DragSheetBehavior based) {
        this.recyclerView.N0(based.getListener());
    }

    /**
     * For example, offset 300, extent 500 and range 1500 give a ratio of 0.33, which is below 0.8.
     * The scroll range is then 1000, so the result is 0.3. If the extent is at least the range,
     * the result is null.
     */
    @Override
    public Float getFloatValue() {
        int calcOffset$default = calcOffset$default(this, null, 1, null);
        int calcVisible$default = calcVisible$default(this, null, 1, null);
        int calcTotal$default = calcTotal$default(this, null, 1, null);
        if (this.useEstimate && calcTotal$default > 0) {
            if (((float) calcVisible$default / calcTotal$default >= 0.8f)) {
                return null;
            }
        }
        int scrollRange = calcTotal$default - calcVisible$default;
        Integer maxScroll = scrollRange > 0 ? scrollRange : null;
        final Integer nonZeroScroll = maxScroll;
        if (nonZeroScroll != null) {
            return Float.valueOf((float) calcOffset$default / nonZeroScroll);
        }
        return null;
    }

    public int getVerticalRange(Integer num) {
        return this.recyclerView.computeVerticalScrollRange();
    }

    /**
     * The target is a relative distance. For example, fraction 0.5, range 1500, extent 500 and
     * offset 300 give 500 - 300 = 200. A fling of -40 then replaces it with -40. The index
     * argument is ignored by the getters.
     */
    @Override
    public void setRange(float fraction, int index, float fling) {
        int verticalOffset = getVerticalOffset(index);
        int visibleExtent = getVisibleExtent(index);
        int verticalRange = getVerticalRange(index);
        int target = (int) ((fraction * (verticalRange - visibleExtent)) - verticalOffset);
        if (this.preferFlingDirection && ((target > 0 && fling < 0.0f) || (target < 0 && fling > 0.0f))) {
            target = (int) fling;
        }
        this.recyclerView.scrollBy(0, target);
    }
}
