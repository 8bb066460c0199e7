/*
 * Lets callers set a background drawable and padding, and check attachment.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface BackgroundHost {
    void setBackgroundDrawable(Drawable drawable);

    void setPadding(int left, int top, int right, int bottom);

    boolean isAttached();
}
