/*
 * Abstract source of a rectangle computed for a given ad request.
 */
package unnamed;

import android.graphics.Rect;

public abstract class BoundsProvider {
    public abstract Rect getBounds2(AdRequest2 request);
}
