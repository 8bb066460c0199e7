/*
 * Shows a tooltip popup for an anchor view, either after a long click or after the pointer hovers
 * without leaving touch slop for the long-press timeout. Two static fields coordinate all
 * instances: sShown holds the tooltip with a pending delayed show, and sHovered holds the one
 * whose popup is visible, so activating one cancels or hides the other. A visible popup is removed
 * by a posted timeout, by hover exit, or by the anchor detaching from its window.
 */
package unnamed;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityManager;

public class LongPressTooltip implements View.OnLongClickListener, View.OnHoverListener, View.OnAttachStateChangeListener {
	public static LongPressTooltip sShown;
	public static LongPressTooltip sHovered;
	public final View anchor;
	public final CharSequence text;
	public final int touchSlop;
	public int lastX;
	public int lastY;
	public boolean fromLongClick;
	public TooltipWindow popup;
	public boolean positionStale;
	public final Runnable showRunnable = () -> this.show(false);
	public final Runnable hideRunnable = this::hide;

	public LongPressTooltip(View anchor, CharSequence text) {
		this.anchor = anchor;
		this.text = text;
		this.touchSlop = ViewConfigurationSupport.getScaledTouchSlop(ViewConfiguration.get(anchor.getContext()));
		// Starting stale makes the first hover move always record a position and schedule a show.
		this.markPositionStale();
		anchor.setOnLongClickListener(this);
		anchor.setOnHoverListener(this);
	}

	/**
	 * Cancels the previous tooltip's delayed show before scheduling the new one; passing null only
	 * cancels.
	 */
	public static void setActive(LongPressTooltip tooltip) {
		if (sShown != null) {
			sShown.cancelShow();
		}

		sShown = tooltip;
		if (sShown != null) {
			sShown.scheduleShow();
		}

	}

	/**
	 * Empty or null text strips the tooltip listeners from the view; otherwise the new instance
	 * registers itself as the view's long-click and hover listener.
	 */
	public static void setTooltip(View view, CharSequence text) {
		if (sShown != null && sShown.anchor == view) {
			setActive((LongPressTooltip)null);
		}

		if (TextUtils.isEmpty(text)) {
			if (sHovered != null && sHovered.anchor == view) {
				sHovered.hide();
			}

			view.setOnLongClickListener((View.OnLongClickListener)null);
			view.setLongClickable(false);
			view.setOnHoverListener((View.OnHoverListener)null);
		} else {
			new LongPressTooltip(view, text);
		}

	}

	public void show(boolean isTextViewLabel) {
		if (this.anchor.isAttachedToWindow()) {
			setActive((LongPressTooltip)null);
			if (sHovered != null) {
				sHovered.hide();
			}

			sHovered = this;
			this.fromLongClick = isTextViewLabel;
			this.popup = new TooltipWindow(this.anchor.getContext());
			this.popup.show(this.anchor, this.lastX, this.lastY, this.fromLongClick, this.text);
			this.anchor.addOnAttachStateChangeListener(this);
			long timeout;
			if (this.fromLongClick) {
				timeout = 2500L;
			} else {
				// The hover timeout subtracts the long-press delay already spent waiting, e.g.
				// with a 400 ms long-press timeout it is 2600 ms when bit 0 of the window flags is
				// set, otherwise 14600 ms.
				timeout = (long)(ViewSupport.getWindowFlags(this.anchor) & 1) == 1L ? 3000L - (long)ViewConfiguration.getLongPressTimeout() : 15000L - (long)ViewConfiguration.getLongPressTimeout();
			}

			// Drops any earlier pending hide so only this timeout applies.
			this.anchor.removeCallbacks(this.hideRunnable);
			this.anchor.postDelayed(this.hideRunnable, timeout);
		}

	}

	public void hide() {
		if (sHovered == this) {
			sHovered = null;
			if (this.popup != null) {
				this.popup.dismiss();
				this.popup = null;
				this.markPositionStale();
				this.anchor.removeOnAttachStateChangeListener(this);
			}
		}

		if (sShown == this) {
			setActive((LongPressTooltip)null);
		}

		this.anchor.removeCallbacks(this.hideRunnable);
	}

	public final boolean hasMovedBeyondSlop(MotionEvent event) {
		int x = (int)event.getX();
		int y = (int)event.getY();
		// A point within slop of the last recorded one counts as no movement; otherwise the new
		// point becomes the reference.
		if (!this.positionStale && Math.abs(x - this.lastX) <= this.touchSlop && Math.abs(y - this.lastY) <= this.touchSlop) {
			return false;
		} else {
			this.lastX = x;
			this.lastY = y;
			this.positionStale = false;
			return true;
		}
	}

	public final void scheduleShow() {
		this.anchor.postDelayed(this.showRunnable, (long)ViewConfiguration.getLongPressTimeout());
	}

	public final void cancelShow() {
		this.anchor.removeCallbacks(this.showRunnable);
	}

	@Override
	public boolean onHover(View view, MotionEvent event) {
		// A popup opened by long click ignores hover events.
		if (this.popup != null && this.fromLongClick) {
			return false;
		} else {
			AccessibilityManager manager = (AccessibilityManager)this.anchor.getContext().getSystemService("accessibility");
			// Hover tooltips stay off while touch exploration is active.
			if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
				return false;
			} else {
				switch (event.getAction()) {
				case MotionEvent.ACTION_HOVER_MOVE:
					if (this.anchor.isEnabled() && this.popup == null && this.hasMovedBeyondSlop(event)) {
						setActive(this);
					}
					break;
				case MotionEvent.ACTION_HOVER_EXIT:
					this.markPositionStale();
					this.hide();
				}

				return false;
			}
		}
	}

	@Override
	public boolean onLongClick(View view) {
		// A long click places the popup at the view's centre, e.g. (50, 20) for a 100×40 view.
		this.lastX = view.getWidth() / 2;
		this.lastY = view.getHeight() / 2;
		this.show(true);
		return true;
	}

	@Override
	public void onViewAttachedToWindow(View v) {
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		this.hide();
	}

	public final void markPositionStale() {
		this.positionStale = true;
	}
}
