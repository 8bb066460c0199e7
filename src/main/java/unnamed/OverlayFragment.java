/*
 * Shows a lazily created view as a full-size child of the activity's content group instead of
 * using a separate window. show creates the view once, and on the first animated call defers
 * itself by one animation frame before adding. hide detaches the view, and setOverlayColor paints
 * its background. Views that are already attached, or a fragment with no activity or content
 * group, make show do nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

public final class OverlayFragment extends PopupDialogFragment {
    /**
     * Cleared by the first deferral, so later animated shows add the view immediately.
     */
    public boolean pendingAnimation = true;
    public View view;

    public static void retryShow(OverlayFragment fragment) {
        fragment.show(false);
    }

    @Override
    public void show(boolean animated) {
        ViewGroup parent;
        View view = this.view;
        if (view == null) {
            view = createView();
            this.view = view;
            view.setElevation(AppContext2.getInstance().getDimension(ResourceIds8.forId));
        }
        // Guards against adding the same view twice.
        if (!view.isAttachedToWindow()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                parent = Layouts.findContentGroup(activity);
            } else {
                parent = null;
            }
            if (parent != null) {
                // The first animated show is postponed to the next animation frame
                if (animated && this.pendingAnimation) {
                    this.pendingAnimation = false;
                    parent.postOnAnimation(() -> {
                        // Re-enters show with animated false so the deferred call adds the view
                        // and cannot defer again.
                        OverlayFragment.retryShow(this);
                    });
                    return;
                }
                // Replaces the elevation set at creation with a fixed value at each add.
                view.setElevation(100.0f);
                parent.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                onViewAdded();
            }
        }
    }

    @Override
    public void hide() {
        View view = this.view;
        if (view != null && view.isAttachedToWindow()) {
            // Detaching keeps this.view, so a later show reuses the same instance.
            ViewExtensionsKt.removeFromParent$default(view, false, 1, null);
        }
    }

    @Override
    public void setOverlayColor(int color) {
        View view = this.view;
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }
}
