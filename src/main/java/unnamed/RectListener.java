package unnamed;

import android.graphics.RectF;

public interface RectListener {

    /**
     * Receives the rectangle after it has changed.
     */
    void onRectChanged(RectF rectF);
}
