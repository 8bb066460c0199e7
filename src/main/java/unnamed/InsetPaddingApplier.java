package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds the rect's top and bottom insets to the view's original vertical padding.
 * Unless clipping was disabled, view groups also stop clipping their children and
 * padding so content can draw into the inset area.
 */
public final class InsetPaddingApplier extends DecorInsetsHandler {
    public Integer appliedBottom;
    public Integer appliedTop;
    public Integer paddingBottom;
    public Integer paddingTop;

    /* Fields */
    public boolean clipEnabled = true;

    /* Private methods */
    private final void unclipViewGroup(View view) {
        if (!this.clipEnabled || !(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        if (!group.getClipChildren() && !group.getClipToPadding()) {
            return;
        }
        group.setClipChildren(false);
        group.setClipToPadding(false);
    }

    /* Methods */
    @Override
    public void applyRect(View target, Rect rect) {
        Integer savedTop = this.paddingTop;
        int baseTop = savedTop == null ? target.getPaddingTop() : ((int) savedTop);
        this.paddingTop = baseTop;
        Integer savedBottom = this.paddingBottom;
        int baseBottom = savedBottom == null ? target.getPaddingBottom() : ((int) savedBottom);
        this.paddingBottom = baseBottom;
        int left = target.getPaddingLeft();
        int top = baseTop + rect.top;
        int right = target.getPaddingRight();
        int bottom = baseBottom + rect.bottom;
        // Nothing to do when this padding has already been applied
        Integer lastTop = this.appliedTop;
        if (lastTop != null && top == ((int) lastTop)) {
            Integer lastBottom = this.appliedBottom;
            if (lastBottom != null && bottom == ((int) lastBottom)) {
                return;
            }
        }
        this.appliedTop = top;
        this.appliedBottom = bottom;
        this.unclipViewGroup(target);
        target.setPadding(left, top, right, bottom);
    }

    public final InsetPaddingApplier disableClipping() {
        this.clipEnabled = false;
        return this;
    }
}
