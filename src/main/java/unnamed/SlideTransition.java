/*
 * Swipe behavior that applies the offset as top or bottom padding on the view, according to the
 * slide edge. Unless clipping was left enabled, it also turns off child and padding clipping on
 * group views so content in the padding is still drawn.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideTransition extends SwipeBehavior {
    public boolean clipEnabled = true;

    public final void setClipEnabled(boolean clipEnabled) {
        this.clipEnabled = clipEnabled;
    }

    public final void disableClipping(View view) {
        if (this.clipEnabled && (view instanceof ViewGroup)) {
            ViewGroup group = (ViewGroup) view;
            // Writes only when at least one clip flag is on.
            if (group.getClipChildren() || group.getClipToPadding()) {
                group.setClipChildren(false);
                group.setClipToPadding(false);
            }
        }
    }

    @Override // unnamed.SwipeBehavior
    public Integer computeStartOffset(SlideEdge slideEdge, View view) {
        return slideEdge.startOffsetFor(view);
    }

    @Override // unnamed.SwipeBehavior
    public void onOffsetChanged(SlideEdge slideEdge, View view, int value) {
        super.onOffsetChanged(slideEdge, view, value);
        disableClipping(view);
        switch (slideEdge) {
            case TOP:
                // The mask marks the null arguments as defaulted, so only the passed value is
                // applied.
                ViewUtils2.setPaddingNullableDefault(view, null, Integer.valueOf(value), null, null, 13, null);
                return;
            case BOTTOM:
                ViewUtils2.setPaddingNullableDefault(view, null, null, null, Integer.valueOf(value), 7, null);
                return;
            default:
                // Any edge other than TOP or BOTTOM reaches Errors.throwNoWhenBranchMatched.
                Errors.throwNoWhenBranchMatched();
                return;
        }
    }

    public final SlideTransition withClipDisabled() {
        this.clipEnabled = false;
        return this;
    }
}
