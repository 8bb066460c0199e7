/*
 * In landscape only, pads a view horizontally by the window's left and right insets, on top of the
 * view's original padding. The original padding is captured on the first applyRect and reused
 * afterwards, so repeated inset updates never stack. The last applied values are remembered to
 * skip redundant setPadding calls.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * An implementation of {@link DecorInsetsHandler} that applies window insets as horizontal
 * padding, only in landscape orientation.
 */
public class LandscapePaddingDecoration extends DecorInsetsHandler {

    /**
     * Captured once on the first applyRect and null until then.
     */
    public Integer originalLeftPadding;
    public Integer originalRightPadding;

    /**
     * Last padding set by applyRect; null until the first call.
     */
    public Integer appliedLeftPadding;
    public Integer appliedRightPadding;

    @Override
    public DecorInsetsHandler bindTo(View decorRoot) {
        // Outside landscape, the handler returns itself without binding.
        if (!ScreenOrientation.LANDSCAPE.matches(decorRoot.getContext())) {
            return this;
        }

        return super.bindTo(decorRoot);
    }

    @Override
    public boolean canApply(View decorRoot, Rect windowInsets) {
        return true;
    }

    /**
     * Applies the {@link DecorInsetsHandler decor insets} to the decor layout of the specified {@link Activity}.
     *
     * @param activity the {@link Activity} to apply the {@link DecorInsetsHandler}.
     */
    public final void applyToLandscapeActivity(Activity activity) {
        if (activity == null || !ScreenOrientation.LANDSCAPE.matches(activity)) {
            return;
        }

        View decorView = activity.getWindow().getDecorView();
        // Registers for later inset changes, then applies the insets once right away with the
        // decor view as both arguments.
        InsetsListenerHelper.addInsetsListener(decorView, this);
        applyDecorInsets(decorView, decorView);
    }

    @Override
    public void applyRect(View view, Rect rect) {
        Integer originalLeftPadding = this.originalLeftPadding;
        if (originalLeftPadding == null) {
            originalLeftPadding = view.getPaddingLeft();
            this.originalLeftPadding = originalLeftPadding;
        }

        Integer originalRightPadding = this.originalRightPadding;
        if (originalRightPadding == null) {
            originalRightPadding = view.getPaddingRight();
            this.originalRightPadding = originalRightPadding;
        }

        // Original left padding 16 plus an inset of 48 gives 64. Top and bottom padding stay as
        // they are.
        int appliedLeftPadding = originalLeftPadding + rect.left;
        int appliedTopPadding = view.getPaddingTop();
        int appliedRightPadding = originalRightPadding + rect.right;
        int appliedBottomPadding = view.getPaddingBottom();

        // Skips setPadding when both horizontal values match the last ones applied.
        if (this.appliedLeftPadding != null
            && appliedLeftPadding == this.appliedLeftPadding
            && this.appliedRightPadding != null
            && appliedRightPadding == this.appliedRightPadding
        ) {
            return;
        }

        this.appliedLeftPadding = appliedLeftPadding;
        this.appliedRightPadding = appliedRightPadding;

        view.setPadding(appliedLeftPadding, appliedTopPadding, appliedRightPadding, appliedBottomPadding);
    }

}
