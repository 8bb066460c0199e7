/*
 * Paints an ActionBarContainer's background by delegating to the container's own drawables. When
 * its d flag is set, only c is drawn; otherwise a is drawn, then b on top when e is set. Alpha and
 * colour filter calls are ignored, so the layers draw as they are.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer container) {
        this.container = container;
    }

    public void draw(Canvas canvas) {
        ActionBarContainer actionBar = this.container;
        // With d set, a and b are skipped entirely, and a null c draws nothing.
        if (actionBar.d) {
            if (actionBar.c != null) {
                actionBar.c.draw(canvas);
            }
        } else {
            if (actionBar.a != null) {
                actionBar.a.draw(canvas);
            }

            actionBar = this.container;
            // b is painted after a so it lies over it, and only while e is true.
            if (actionBar.b != null && actionBar.e) {
                actionBar.b.draw(canvas);
            }
        }

    }

    /**
     * When d is set, the outline comes from c if c is non-null. Otherwise it comes from a.
     */
    public void getOutline(Outline outline) {
        ActionBarContainer actionBar = this.container;
        if (actionBar.d) {
            if (actionBar.c != null) {
                actionBar.c.getOutline(outline);
            }
        } else if (actionBar.a != null) {
            actionBar.a.getOutline(outline);
        }

    }

    public void setAlpha(int i) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public int getOpacity() {
        return 0;
    }
}
