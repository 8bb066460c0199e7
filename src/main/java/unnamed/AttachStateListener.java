/*
 * Defers inset wiring until a view is attached: once attached, it removes itself so it runs only
 * once, registers the handler as the target view's insets listener and applies the decor window's
 * current insets once.
 */
package unnamed;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
	public final View listenerView;
	public final View targetView;
	public final DecorInsetsHandler handler;

	public AttachStateListener(View listenerView, View targetView, DecorInsetsHandler handler) {
		this.listenerView = listenerView;
		this.targetView = targetView;
		this.handler = handler;
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		listenerView.removeOnAttachStateChangeListener(this);
		InsetsListenerHelper.addInsetsListener(targetView, handler);
		DecorInsetsHandler.applyDecorInsetsDefaults(handler, targetView, null, 2, null);
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
	}
}
