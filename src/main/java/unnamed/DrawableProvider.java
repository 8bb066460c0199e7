/*
 * Abstract drawable source per ad request, with attach and detach hooks; create() returns a
 * NullIconProvider.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableProvider {
    public abstract void attach(AdRequest2 adRequest);

    public abstract void detach(AdRequest2 adRequest);

    public abstract Drawable getDrawable(AdRequest2 adRequest);

    public static DrawableProvider create() {
        return new NullIconProvider();
    }
}
