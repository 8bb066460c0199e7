/*
 * Moves a View within its parent by setting its X and Y to targets adjusted by BoundedMover's
 * calcFinalX and calcFinalY. A move writes to the view only when the position would change, and it
 * reports whether it did. Bounds come from the parent's size, which updateBounds reads once the
 * parent has been laid out. populateRect reports the view's current rectangle.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewPositionController extends BoundedMover {

    public final View view;

    public ViewPositionController(View view) {
        this.view = view;
    }

    @Override
    public boolean moveX(float targetX, boolean force) {
        float finalTargetX = calcFinalX(targetX, force);
        // Exact float comparison; false tells the caller the adjusted target equals the current
        // position and nothing moved.
        if (view.getX() != finalTargetX) {
            view.setX(finalTargetX);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean moveY(float targetY, boolean force) {
        float finalTargetY = calcFinalY(targetY, force);
        if (view.getY() != finalTargetY) {
            view.setY(finalTargetY);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateState() {
        // Passing true always defers the work, so the bounds are read after 100 ms rather than
        // immediately.
        updateBounds(true);
    }

    @Override
    public void populateRect(RectF output) {
        output.left = view.getX();
        output.top = view.getY();
        output.right = output.left + view.getWidth();
        output.bottom = output.top + view.getHeight();
    }

    public final void updateBounds(boolean isRetry) {
        ViewParent viewParent = view.getParent();
        ViewGroup parent = viewParent instanceof ViewGroup vg ? vg : null;
        // Wait until the parent has been laid out before taking its size as bounds.
        if (isRetry || parent == null || parent.getWidth() == 0 || parent.getHeight() == 0) {
            // The posted call passes false, so the next attempt sets the bounds if the parent has
            // a non-zero size; otherwise it keeps retrying every 100 ms.
            view.postDelayed(() -> updateBounds(false), 100);
        } else {
            // Bounds start at 0,0 because a view's X and Y are relative to its parent.
            setBounds(new RectF(0f, 0f, parent.getWidth(), parent.getHeight()));
        }
    }

    @Override
    public int getItemCount() {
        ViewParent viewParent = view.getParent();
        ViewGroup parent = viewParent instanceof ViewGroup vg ? vg : null;
        // Returns the parent's width in pixels, or 0 when the view is detached or its parent is
        // not a ViewGroup.
        return parent != null ? parent.getWidth() : 0;
    }
}
