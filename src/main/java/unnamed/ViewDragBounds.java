/*
 * Keeps one view within its parent while it is dragged. Each move clamps the coordinate and then
 * sets the view's X or Y. The bounds run from (0,0) to the parent's width and height. They are
 * read only after the parent has a nonzero size; until then, and whenever updateBounds forces a
 * refresh, the read is retried 100 ms later on the view's queue.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewDragBounds extends Animations {
    public final View view;

    public static void refreshBoundsDelayed(ViewDragBounds bounds) {
        bounds.refreshBounds(false);
    }

    public ViewDragBounds(View view) {
        this.view = view;
    }

    @Override
    public boolean moveX(float x, boolean z) {
        // Returns false when clamping leaves the view where it already is.
        float clampedX = clampX(x, z);
        if (this.view.getX() == clampedX) {
            return false;
        }
        this.view.setX(clampedX);
        return true;
    }

    @Override
    public boolean moveY(float y, boolean z) {
        float clampedY = clampY(y, z);
        if (this.view.getY() == clampedY) {
            return false;
        }
        this.view.setY(clampedY);
        return true;
    }

    @Override
    public void updateBounds() {
        // Forcing always posts, so the parent is measured after any pending layout.
        refreshBounds(true);
    }

    @Override
    public void getCurrentBounds(RectF rectF) {
        rectF.left = this.view.getX();
        rectF.top = this.view.getY();
        // right and bottom are position plus size, e.g. x 20 and width 100 give right 120.
        rectF.right = rectF.left + this.view.getWidth();
        rectF.bottom = rectF.top + this.view.getHeight();
    }

    // Uses the parent's size as bounds, retrying later while it is not laid out yet.
    public final void refreshBounds(boolean force) {
        ViewGroup viewGroup;
        ViewParent parent = this.view.getParent();
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        // The posted retry passes false, so a forced refresh repeats only while the parent is
        // missing or has zero size.
        if (force || viewGroup == null || viewGroup.getWidth() == 0 || viewGroup.getHeight() == 0) {
            this.view.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ViewDragBounds.refreshBoundsDelayed(ViewDragBounds.this);
                }
            }, 100L);
        } else {
            setBounds(new RectF(0.0f, 0.0f, (float) viewGroup.getWidth(), (float) viewGroup.getHeight()));
        }
    }


    @Override
    public int getContainerWidth() {
        ViewGroup viewGroup;
        ViewParent parent = this.view.getParent();
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            return viewGroup.getWidth();
        }
        // Without a ViewGroup parent the width is 0.
        return 0;
    }

}
