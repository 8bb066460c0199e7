/*
 * Abstracts a view that holds a background drawable, exposing its attachment, enabled state,
 * padding and underlying view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface DrawableHost {
    boolean isAttached();

    Drawable getBackground();

    boolean isEnabled();

    void setPadding(int left, int top, int right, int bottom);

    View getView();

    void setBackground(Drawable drawable);
}
