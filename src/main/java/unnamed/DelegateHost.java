/*
 * Gives hosts default no-op hooks around an action button controller; only clear and attach reach
 * the controller, unbinding it or binding it to an owner and feature key.
 */
package unnamed;

import android.util.AttributeSet;
import android.view.View;
import androidx.lifecycle.Lifecycle;

public interface DelegateHost {
	
	ActionButtonController getDelegate();
	
	default void inflateAttributes(final AttributeSet attrs) {
	}
	
	default void clear() {
		getDelegate().unbind();
	}
	
	default View getView() {
		// No view by default, so callers must handle null.
		return null;
	}
	
	default void bindLifecycle(final FragmentLifecycleDelegate fragment,
	                           final Lifecycle.Event viewModel) {
		fragment.getClass();
		viewModel.getClass();
	}
	
	default boolean onClick(final View v) {
		v.getClass();
		// Returning false reports the click as not handled.
		return false;
	}
	
	default boolean isActive() {
		return false;
	}
	
	default void onStateChanged(boolean isLandscape, EditionMode currentState) {
		currentState.getClass();
	}
	
	default void attach(final FragmentLifecycleDelegate owner,
	                                 final FeatureKey mode) {
		owner.getClass();
		mode.getClass();
		getDelegate().bind(owner, mode);
	}
}
