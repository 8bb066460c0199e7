/*
 * Computes a float corner radius for a given rectangle.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer {
    float measureCornerRadius(RectF rect);
}
