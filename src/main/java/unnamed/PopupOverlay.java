/*
 * Covers the host activity's decor view with a full-size popup that does not take input, created
 * on first show and reused afterwards. Showing needs the decor view to have a window token; when
 * it lacks one, the show can be retried once on the next animation frame, and that retry goes
 * ahead only if a show is still requested.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

/**
 * An overlay popup window covering the activity's decor view.
 */
public final class PopupOverlay extends BaseDialogFragment {


    /**
     * Null until the first show, so hide and applyBackgroundColor do nothing before then.
     */
    public PopupWindow popupWindow;

    @Override
    public void show(boolean deferIfNeeded) {
        PopupWindow pw = this.popupWindow;
        if (pw == null) {
            pw = createPopup();
            this.popupWindow = pw;
        }
        // Repeated calls while visible return early, so onOverlayShown runs once per showing.
        if (pw.isShowing()) return;

        Activity activity = getActivity();
        Window window = activity != null ? activity.getWindow() : null;
        View decorView = window != null ? window.getDecorView() : null;
        if (decorView != null) {
            final IBinder windowToken = decorView.getWindowToken();
            if (windowToken != null) {
                pw.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
                onOverlayShown();
                return;
            }
            // The decor view is not attached yet; retry on the next animation frame.
            if (deferIfNeeded) {
                // The retry calls show(false), so a frame that still lacks a token does not
                // schedule yet another retry.
                decorView.postOnAnimation(() -> PopupOverlay.showIfPending(PopupOverlay.this));
            }
        }
    }

    /**
     * Skips the deferred show unless isShowRequested still reports a pending request when the
     * frame arrives.
     */
    public static void showIfPending(PopupOverlay overlay) {
        if (overlay.isShowRequested()) {
            overlay.show(false);
        }
    }


    @Override
    public void hide() {
        PopupWindow pw = this.popupWindow;
        if (pw != null) {
            if (!pw.isShowing()) return;

            pw.dismiss();
        }
    }

    @Override
    public void applyBackgroundColor(int argb) {
        PopupWindow pw = this.popupWindow;
        if (pw != null) {
            View view = pw.getContentView();
            if (view != null) {
                view.setBackgroundColor(argb);
            }
        }
    }

    /**
     * Not focusable or touchable, so input reaches the activity behind; clipping is disabled so
     * the popup may extend past the screen edges.
     */
    public final PopupWindow createPopup() {
        PopupWindow pw = new PopupWindow();
        pw.setContentView(createContentView());
        pw.setFocusable(false);
        pw.setTouchable(false);
        pw.setClippingEnabled(false);
        pw.setIgnoreCheekPress();
        pw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        return pw;
    }
}
