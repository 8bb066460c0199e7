/*
 * Shows a tooltip popup for an anchor view on long click or mouse hover, and hides it on a
 * timeout, on hover exit or when the anchor detaches. Two static slots coordinate all handlers:
 * sActive holds the handler whose delayed show is scheduled, and sPending holds the one whose
 * popup is on screen. Hover moves go through setActive, which schedules show after the long-press
 * timeout, while a long click calls show directly; show claims sPending and posts mHideRunnable.
 */
package unnamed;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityManager;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewConfigurationCompat;

public class TooltipHandler implements View.OnLongClickListener, View.OnHoverListener, View.OnAttachStateChangeListener {
    public static TooltipHandler sActive;
    public static TooltipHandler sPending;
    public final View mAnchor;
    public int mAnchorX;
    public int mAnchorY;
    public boolean mFromTouch;
    public final int mHoverSlop;
    public TooltipView mPopup;
    public final CharSequence mTooltipText;
    public boolean mForceHide;
    public final Runnable mShowRunnable;
    public final Runnable mHideRunnable;

    public TooltipHandler(View anchor, CharSequence tooltipText) {
        mShowRunnable = () -> show(false);
        mHideRunnable = this::hide;
        mAnchor = anchor;
        mTooltipText = tooltipText;
        mHoverSlop = ViewConfigurationCompat.getScaledHoverSlop(ViewConfiguration.get(anchor.getContext()));
        // Forces the first hover move to count as movement, whatever the slop.
        clearAnchorPosition();
        anchor.setOnLongClickListener(this);
        anchor.setOnHoverListener(this);
    }

    public static void setTooltip(View view, CharSequence charSequence) {
        if (sActive != null && sActive.mAnchor == view) {
            setActive(null);
        }
        if (TextUtils.isEmpty(charSequence)) {
            if (sPending != null && sPending.mAnchor == view) {
                sPending.hide();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        // The new handler stays reachable through the listeners its constructor installs on the
        // view; the returned object itself is dropped.
        new TooltipHandler(view, charSequence);
    }

    public static void setActive(TooltipHandler tooltipHandler) {
        // Cancels the previous handler's queued show first, so only one delayed show is queued
        // across all handlers.
        if (sActive != null) {
            sActive.cancelShow();
        }
        sActive = tooltipHandler;
        if (sActive != null) {
            sActive.scheduleShow();
        }
    }

    public void show(boolean fromTouch) {
        if (!this.mAnchor.isAttachedToWindow()) {
            return;
        }
        setActive(null);
        if (sPending != null) {
            sPending.hide();
        }
        sPending = this;
        this.mFromTouch = fromTouch;
        this.mPopup = new TooltipView(this.mAnchor.getContext());
        this.mPopup.show(this.mAnchor, this.mAnchorX, this.mAnchorY, this.mFromTouch, this.mTooltipText);
        this.mAnchor.addOnAttachStateChangeListener(this);
        // Display time is 2500 ms after a long click; otherwise it is 3000 ms when the lowest bit
        // of the window's system UI visibility is set, else 15000 ms, each less the long-press
        // timeout. With a 500 ms timeout that gives 2500 or 14500.
        long j;
        if (this.mFromTouch) {
            j = 2500L;
        } else if ((ViewCompat.getWindowSystemUiVisibility(this.mAnchor) & 1) == 1) {
            j = 3000L - ViewConfiguration.getLongPressTimeout();
        } else {
            j = 15000L - ViewConfiguration.getLongPressTimeout();
        }
        // Removing first keeps a single queued hide even when show runs again.
        this.mAnchor.removeCallbacks(this.mHideRunnable);
        this.mAnchor.postDelayed(this.mHideRunnable, j);
    }

    public void hide() {
        // Only the handler that owns sPending tears down its popup and attach listener; the hide
        // callback is removed in every case.
        if (sPending == this) {
            sPending = null;
            if (this.mPopup != null) {
                this.mPopup.hide();
                this.mPopup = null;
                clearAnchorPosition();
                this.mAnchor.removeOnAttachStateChangeListener(this);
            }
        }
        if (sActive == this) {
            setActive(null);
        }
        this.mAnchor.removeCallbacks(this.mHideRunnable);
    }

    public final boolean updateHoverPosition(MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Moved means beyond the slop on either axis: with slop 10 and anchor (50, 50), a move to
        // (55, 58) returns false, and (61, 50) returns true and becomes the new anchor point.
        if (this.mForceHide || Math.abs(x - this.mAnchorX) > this.mHoverSlop || Math.abs(y - this.mAnchorY) > this.mHoverSlop) {
            this.mAnchorX = x;
            this.mAnchorY = y;
            this.mForceHide = false;
            return true;
        }
        return false;
    }

    public final void scheduleShow() {
        this.mAnchor.postDelayed(this.mShowRunnable, (long) ViewConfiguration.getLongPressTimeout());
    }

    public final void cancelShow() {
        this.mAnchor.removeCallbacks(this.mShowRunnable);
    }

    @Override
    public boolean onHover(View view, MotionEvent motionEvent) {
        // A popup opened by long click ignores hover, and when touch exploration is on, hover is
        // left to accessibility.
        if (this.mPopup != null && this.mFromTouch) {
            return false;
        }
        AccessibilityManager accessibilityManager = (AccessibilityManager) this.mAnchor.getContext().getSystemService("accessibility");
        if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
            return false;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_HOVER_MOVE:
                if (this.mAnchor.isEnabled() && this.mPopup == null && updateHoverPosition(motionEvent)) {
                    setActive(this);
                    break;
                }
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                clearAnchorPosition();
                hide();
                break;
        }
        // Returns false in every case, so the hover event is never consumed.
        return false;
    }

    @Override
    public boolean onLongClick(View view) {
        this.mAnchorX = view.getWidth() / 2;
        this.mAnchorY = view.getHeight() / 2;
        show(true);
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        hide();
    }

    public final void clearAnchorPosition() {
        this.mForceHide = true;
    }
}
