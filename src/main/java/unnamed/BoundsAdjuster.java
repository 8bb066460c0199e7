package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part that sets the area a dragged sheet may take over its parent: it fills rect and answers
 * whether the sheet may take it.
 */
public interface BoundsAdjuster {
    boolean computeInsetRect(View view, ViewGroup parent, RectF rect);
}
