/*
 * A CoordinatorLayout that clips its children's drawing to a path when a PathLayer is set. With a
 * resetter, the path is rebuilt for the current width and height on every draw, and it is created
 * on first use. Without a resetter, an existing path is used as is. With no layer, or no path and
 * no resetter, children draw unclipped. getClipHelper creates the layer lazily.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Objects;

/**
 * Coordinator layout that clips its children to a path.
 */
public final class ClippingCoordinatorLayout extends CoordinatorLayout {

    public PathLayer clipHelper;

    public ClippingCoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Objects.requireNonNull(canvas);

        if (clipHelper == null) {
            super.dispatchDraw(canvas);
            return;
        }

        PathResetter resetter = clipHelper.getResetter();
        if (resetter == null) {
            Path path = clipHelper.getPath();
            if (path != null) {
                // The canvas state is saved before clipping and restored in finally, so the clip
                // does not affect later drawing even if a child throws.
                int restoreCount = canvas.save();
                canvas.clipPath(path);
                try {
                    super.dispatchDraw(canvas);
                } finally {
                    canvas.restoreToCount(restoreCount);
                }
            } else {
                super.dispatchDraw(canvas);
            }
            return;
        }

        Path path = clipHelper.getPath();
        if (path == null) {
            path = new Path();
            clipHelper.setPath(path);
        }
        // Rebuilding on each draw keeps the clip in step with size changes.
        resetter.reset(path, getWidth(), getHeight(), 0f);

        int restoreCount = canvas.save();
        canvas.clipPath(path);
        try {
            super.dispatchDraw(canvas);
        } finally {
            canvas.restoreToCount(restoreCount);
        }
    }

    public final PathLayer getClipHelper() {
        if (clipHelper == null) {
            this.clipHelper = new PathLayer();
        }
        return clipHelper;
    }
}
