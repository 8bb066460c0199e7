/*
 * A PopupWindow that places itself next to an anchor view using a PopupPositioner. Showing runs
 * show2, which may wait until the anchor is laid out, then showNow, computePosition, the
 * onPositionComputed hook and showAtLocation, and finally the stored listener. provide() creates
 * the positioner lazily when none was set. onPositionerSet fires when the first positioner is
 * assigned, and subclasses adjust placement through the two empty hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class AnchoredPopup extends PopupWindow implements SessionProvider5 {
    public PopupPositioner positioner;
    public OnDismissListener dismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Static target for the runnable that show2 posts, so a deferred show goes through the same
     * checks in showNow.
     */
    public static void showAfterLayout(AnchoredPopup popup, View anchor) {
        popup.showNow(anchor);
    }

    public AnchoredPopup() {
        // -2 is WRAP_CONTENT, so the popup sizes itself to its content in both directions.
        setWidth(-2);
        setHeight(-2);
    }

    public void setPositioner(PopupPositioner positioner) {
        // The hook fires only when a null positioner is replaced; swapping one positioner for
        // another does not call onPositionerSet again.
        boolean needsInit = this.positioner == null;
        this.positioner = positioner;
        if (needsInit) {
            onPositionerSet(positioner);
        }
    }

    public kotlin.Pair<Rect, Rect> computePosition(View anchor, View popupView) {
        // Mask 12 sets bits 2 and 3, so the two null arguments take calculate's defaults while
        // anchor and popupView are passed as given.
        return PopupPositioner.calculate$default(provide(), anchor, popupView, null, null, 12, null);
    }

    public final void showNow(View anchor) {
        Context host = anchor.getContext();
        // Showing is skipped silently when the anchor has no window token or its Activity is
        // finishing, because the popup would have no window to attach to.
        if (anchor.getWindowToken() != null && (!(host instanceof Activity) || !((Activity) host).isFinishing())) {
            View contentView = getContentView();
            kotlin.Pair<Rect, Rect> rects = computePosition(anchor, contentView);
            // The first rect goes only to the hook. The left and top of the second become the show
            // coordinates, measured from the top-left because of NO_GRAVITY.
            Rect marginRect = rects.getFirst();
            Rect gapRect = rects.getSecond();
            onPositionComputed(marginRect, gapRect, ViewUtils2.isRtl(anchor));
            try {
                showAtLocation(anchor, Gravity.NO_GRAVITY, gapRect.left, gapRect.top);
                // The stored listener runs right after the popup is shown. Any exception from
                // showing or from the listener is swallowed, so a failed show leaves no trace.
                OnDismissListener onDismissListener = this.dismissListener;
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public void show2(View anchor) {
        // A transparent ColorDrawable is installed only when no background was set, so a caller's
        // own background is left untouched.
        if (getBackground() == null) {
            setBackgroundDrawable(new ColorDrawable(0));
        }
        // The show is deferred when the anchor is detached or when both its width and height are
        // zero. An anchor with only one zero dimension is shown at once.
        if (!anchor.isAttachedToWindow() || (anchor.getWidth() <= 0 && anchor.getHeight() <= 0)) {
            // Wait until the anchor is laid out before showing.
            anchor.post(() -> showAfterLayout(this, anchor));
        } else {
            showNow(anchor);
        }
    }

    @Override
    public PopupPositioner provide() {
        // Creates a default positioner on first use and notifies onPositionerSet, so
        // computePosition always receives a non-null positioner.
        PopupPositioner current = this.positioner;
        if (current == null) {
            current = new PopupPositioner();
            this.positioner = current;
            onPositionerSet(current);
        }
        return current;
    }

    public void onPositionComputed(Rect marginRect, Rect gapRect, boolean isRtl) {
    }

    public void onPositionerSet(PopupPositioner positioner) {
    }

    /**
     * The first listener is stored directly. A second one wraps both in a CompositeListener, and
     * later ones are added to it. Returns this so calls can be chained.
     */
    public final AnchoredPopup setDismissListener(OnDismissListener listener) {
        OnDismissListener current = this.dismissListener;
        if (current == null) {
            this.dismissListener = listener;
        } else if (current instanceof CompositeListener) {
            ((CompositeListener) current).addItem(listener);
        } else {
            CompositeListener composite = new CompositeListener();
            composite.addItem(current);
            composite.addItem(listener);
            this.dismissListener = composite;
        }
        return this;
    }
}
