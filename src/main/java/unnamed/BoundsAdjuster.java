package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sets the part of its parent that a widget's view moves in (top and bottom of rect); false keeps
 * the view from moving.
 */
public interface BoundsAdjuster {
    boolean computeInsetRect(View view, ViewGroup parent, RectF rect);
}
