/*
 * Contract for a drawable that reports its timestamp, width, height and load state, and draws
 * itself on a canvas.
 */
package unnamed;

import android.graphics.Canvas;

public interface Drawable2 {

    long getTimestamp();

    int getWidth();

    int getHeight();

    boolean isLoaded();

    void draw(Canvas canvas);
}
