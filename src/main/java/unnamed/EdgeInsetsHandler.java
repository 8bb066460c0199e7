/*
 * Applies window insets to a view through InsetsPadder, gated by an enabled flag and by an
 * EdgeMode check on the view's context. installOn applies the insets at once when the view is
 * attached, after registering this handler with ViewTagHelper2; otherwise it defers the work to an
 * AttachListener. The insets come from the root window insets of a decor view, found from the
 * context's Activity window when none is passed in.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class EdgeInsetsHandler extends InsetsPadder {

    /**
     * By default the handler is enabled and the edge mode is ALL.
     */
    public EdgeMode edgeMode = EdgeMode.ALL;
    public boolean enabled = true;

    @Override
    public boolean shouldApply(View view, Rect padding) {
        // When the edge mode rejects the view's context, false is returned before the superclass
        // check runs.
        if (!getEdgeMode().appliesTo(view.getContext())) {
            return false;
        }

        return super.shouldApply(view, padding);
    }

    // Default-argument bridge: bit 2 of the mask means decorView was omitted
    public static void applyDecorInsets$default(EdgeInsetsHandler handler, View target, View decorView, int mask, Object marker) {
        // A non-null marker signals a super call with default arguments, which is rejected with an
        // exception.
        if (marker == null) {
            handler.applyDecorInsets(target, (mask & 2) != 0 ? null : decorView);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: applyDecorInsets");
    }

    public final void applyDecorInsets(View target, View decorView) {
        WindowInsetsCompat insets;

        // While disabled, no decor lookup happens and no insets are applied.
        if (!this.enabled) return;

        if (decorView == null) {
            Context context = target.getContext();
            // A context that is not itself an Activity, such as a wrapper, yields no decor view,
            // so nothing is applied.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                Window window = activity.getWindow();
                // peekDecorView returns null, rather than creating the decor, when the window has
                // none yet.
                decorView = window != null ? window.peekDecorView() : null;
            } else {
                decorView = null;
            }
        }
        if (decorView != null) {
            // getRootWindowInsets gives null for a decor view that is not attached, which also
            // skips applying.
            insets = ViewCompat.getRootWindowInsets(decorView);
        } else {
            insets = null;
        }

        if (insets != null) {
            applyInsets(target, insets);
        }
    }

    public EdgeInsetsHandler installOn(View view) {
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewTagHelper2.addTagListener(view, this);
            // Mask 2 marks decorView as omitted, so the decor is looked up from the view's
            // Activity.
            applyDecorInsets$default(this, view, null, 2, null);
            return this;
        }

        view.addOnAttachStateChangeListener(new AttachListener(view, view, this));
        return this;
    }

    public EdgeMode getEdgeMode() {
        return this.edgeMode;
    }

    public void setEdgeMode(EdgeMode edgeMode) {
        this.edgeMode = edgeMode;
    }
}
