/*
 * Subclasses configure one edge with toTop or toBottom before use. applyRect then reads that
 * edge's offset from the rect and passes it to handleSwipe as the delta. handleSwipe computes a
 * start offset and caches it, and does nothing while computeStartOffset returns null, which the
 * base implementation always does. applyOffset hands offset and delta to the listener if one is
 * set; otherwise it sums them and calls onOffsetChanged only when the total differs from the last
 * one reported.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import kotlin.Unit;

/**
 * Tracks a view's offset along the configured edge and reports changes to the
 * listener or to {@link #onOffsetChanged}.
 */
public abstract class SwipeBehavior extends DecorInsetsHandler {
    public SlideEdge direction;
    public Integer startOffset;
    public Integer lastOffset;
    public Function4<? super SlideEdge, ? super View, ? super Integer, ? super Integer, Unit> listener;
    
    /**
     * The direction can be set only once; a second call to toBottom or toTop goes to Errors3.fail.
     */
    public final DecorInsetsHandler toBottom() {
        if (this.direction == null) {
            this.direction = SlideEdge.BOTTOM;
            return this;
        }
        Errors3.fail("Check failed.");
        return null;
    }
    
    /**
     * Subclasses override this to supply a base offset for the edge.
     */
    public Integer computeStartOffset(final SlideEdge direction, final View view) {
        direction.getClass();
        view.getClass();
        return null;
    }
    
    public final void setListener(final Function4<? super SlideEdge, ? super View, ? super Integer, ? super Integer, Unit> listener) {
        this.listener = listener;
    }
    
    public final DecorInsetsHandler toTop() {
        if (this.direction == null) {
            this.direction = SlideEdge.TOP;
            return this;
        }
        Errors3.fail("Check failed.");
        return null;
    }
    
    public void handleSwipe(final SlideEdge direction, final View view, final int delta) {
        direction.getClass();
        view.getClass();
        Integer offset;
        final Integer startOffset = offset = this.startOffset;
        // A null result is not cached, so computeStartOffset is asked again on each swipe until it
        // returns a value; after that the cached value is reused.
        if (startOffset == null) {
            Integer computeStartOffset = this.computeStartOffset(direction, view);
            if (computeStartOffset != null) {
                this.startOffset = computeStartOffset;
                offset = computeStartOffset;
            }
            else {
                offset = null;
            }
        }
        if (offset != null) {
            this.applyOffset(direction, view, offset, delta);
        }
    }
    
    @Override
    public void applyRect(final View view, final Rect rect) {
        view.getClass();
        rect.getClass();
        final SlideEdge direction = this.direction;
        if (direction != null) {
            this.handleSwipe(direction, view, direction.getOffset(rect));
            return;
        }
        // Reached when neither toTop nor toBottom was called before a rect was applied.
        throw new IllegalStateException(("Direction is not configured in <" + this.describe() + ">").toString());
    }
    
    public void applyOffset(final SlideEdge direction, final View view, final int offset, final int delta) {
        direction.getClass();
        view.getClass();
        final Function4<? super SlideEdge, ? super View, ? super Integer, ? super Integer, Unit> listener = this.listener;
        // A listener replaces the default path entirely: lastOffset is not updated and
        // onOffsetChanged is not called.
        if (listener != null) {
            listener.invoke(direction, view, offset, delta);
            return;
        }
        final int total = offset + delta;
        final Integer lastOffset = this.lastOffset;
        // Suppresses repeats: with start 10 and a delta of 5 twice, the total is 15 both times,
        // and only the first reaches onOffsetChanged.
        if (lastOffset != null && lastOffset == total) {
            return;
        }
        this.lastOffset = total;
        this.onOffsetChanged(direction, view, total);
    }
    
    /**
     * Does nothing by default; subclasses react to the new total here.
     */
    public void onOffsetChanged(final SlideEdge slideEdge, final View view, final int offset) {
        slideEdge.getClass();
        view.getClass();
    }
}
