/*
 * Applies the window's root insets to a view and keeps them applied. bindTo registers the handler
 * as the view's insets listener, either now or once the view attaches, then pushes the current
 * decor insets through onApplyInsets. canApply puts a context check from the mode in front of the
 * parent's own test, and applyInsets can switch insets off entirely.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public abstract class DecorInsetsHandler extends ViewOffsetHelper2 {
	public ContextCondition mode = ContextCondition.ALL;
	public boolean applyInsets = true;

	public static void applyDecorInsetsDefaults(DecorInsetsHandler handler, View view, View cursorView, int mask, Object marker) {
		// Follows the default-argument wrapper form: bit 2 of the mask drops the given cursor view
		// so applyDecorInsets looks up the decor view itself, and a non-null marker is rejected.
		if (marker == null) {
			if ((mask & 2) != 0) {
				cursorView = null;
			}

			handler.applyDecorInsets(view, cursorView);
		} else {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: applyDecorInsets");
		}

	}

	public final void applyDecorInsets(View view, View cursorView) {
		if (this.applyInsets) {
			// Without a source view, the hosting Activity's decor view is used; a non-Activity
			// context or a window with no decor yet leaves nothing, so no insets are applied.
			if (cursorView == null) {
				Activity activity = null;
				Context context = view.getContext();
				if (context instanceof Activity) {
					activity = (Activity) context;
				}

				Window window = activity != null ? activity.getWindow() : null;
				cursorView = window != null ? window.peekDecorView() : null;
			}

			WindowInsetsCompat insets = cursorView != null ? ViewCompat.getRootWindowInsets(cursorView) : null;
			if (insets != null) onApplyInsets(view, insets);
		}
	}

	public DecorInsetsHandler bindTo(View v) {
		if (ViewCompat.isAttachedToWindow(v)) {
			InsetsListenerHelper.addInsetsListener(v, this);
			applyDecorInsetsDefaults(this, v, (View) null, 2, (Object) null);
		} else {
			v.addOnAttachStateChangeListener((View.OnAttachStateChangeListener) (new AttachStateListener(v, v, this)));
		}

		return this;
	}

	public ContextCondition getMode() {
		return this.mode;
	}

	public void setMode(ContextCondition value) {
		this.mode = value;
	}

	@Override
	public boolean canApply(View view, Rect bounds) {
		ContextCondition currentMode = this.getMode();
		Context context = view.getContext();
		return !currentMode.isApplicable(context) ? false : super.canApply(view, bounds);
	}
}
