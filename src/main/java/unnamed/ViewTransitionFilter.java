package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page part that tells the band of a container in which its content lies, so a scroll bar or a
 * panel over the container keeps to it.
 */
public interface ViewTransitionFilter {
    /**
     * Writes the band into bounds (of container's coordinates) and returns whether view may move
     * in it.
     */
    boolean accept(View view, ViewGroup container, RectF bounds);
}
