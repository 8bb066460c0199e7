/*
 * Dialog shown as a full-size overlay view added to the host activity's content container. show
 * creates the overlay once and returns early if it is already attached. The first animated request
 * defers attaching to the next animation frame. hide detaches the overlay, and setOverlayColor
 * recolors it once it exists.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

public final class OverlayDialogFragment extends BaseDialogFragment {
    public boolean shouldAnimate = true;
    public View overlayView;

    @Override // unnamed.BaseDialogFragment
    public void show(boolean animate) {
        View overlay;
        View overlay2 = this.overlayView;
        if (overlay2 == null) {
            overlay = createOverlayView();
            this.overlayView = overlay;
            float dimension = LocaleResourceCache.getCurrentResources().getDimension(R.dimen.z_dialog);
            overlay.setElevation(dimension);
        } else {
            overlay = overlay2;
        }
        if (overlay.isAttachedToWindow()) {
            return;
        }
        FragmentActivity parentActivity = getActivity();
        // Without an activity or a content container nothing is attached, and the call has no
        // visible effect.
        ViewGroup container = parentActivity != null ? ActivityUtils.getContentViewGroup(parentActivity) : null;
        if (container != null) {
            // Only the first animated show is deferred; the deferred call re-enters show with
            // animate false, so it attaches directly.
            if (animate && this.shouldAnimate) {
                this.shouldAnimate = false;
                container.postOnAnimation(() -> showImmediately(this));
                return;
            }
            View overlay3 = overlay;
            overlay3.setElevation(100.0f);
            container.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            onOverlayAdded();
        }
    }

    public static void showImmediately(OverlayDialogFragment fragment) {
        fragment.show(false);
    }

    @Override // unnamed.BaseDialogFragment
    public void hide() {
        View overlay = this.overlayView;
        // Removing only when attached makes hide before show, or a repeated hide, do nothing.
        if (overlay != null && overlay.isAttachedToWindow()) {
            ViewUtils2.removeFromParentDefault$default(overlay, false, 1, null);
        }
    }

    @Override // unnamed.BaseDialogFragment
    public void setOverlayColor(int color) {
        View overlay = this.overlayView;
        if (overlay != null) {
            overlay.setBackgroundColor(color);
        }
    }
}
