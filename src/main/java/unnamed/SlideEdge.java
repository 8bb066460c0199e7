package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * The edge of a view that a SwipeBehavior follows: the top with the status bar's inset, the bottom
 * with the navigation bar's.
 */
public enum SlideEdge {
    TOP,
    BOTTOM;

    /** The inset that rect gives at this edge. */
    public int getOffset(Rect rect) {
        return this == TOP ? rect.top : rect.bottom;
    }

    /** The view's own padding at this edge, which the inset is added to. */
    public Integer startOffsetFor(View view) {
        return this == TOP ? view.getPaddingTop() : view.getPaddingBottom();
    }
}
