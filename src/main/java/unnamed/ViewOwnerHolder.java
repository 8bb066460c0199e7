/*
 * Base for an object owned by a BaseFragment with no-op hooks for subclasses; setOwner must run
 * before getOwner, which otherwise reports the missing field and returns null.
 */
package unnamed;

import android.view.View;

public abstract class ViewOwnerHolder {
	public BaseFragment owner;

	public boolean isEnabled() {
		return false;
	}

	public boolean canBeDismissed() {
		return false;
	}

	public void onDetach() {
	}

	public void bindView(View view) {
		view.getClass();
	}

	public final void setOwner(BaseFragment baseFragment) {
		baseFragment.getClass();
		this.owner = baseFragment;
	}

	public final BaseFragment getOwner() {
		BaseFragment baseFragment = this.owner;
		if (baseFragment != null) {
			return baseFragment;
		}
		Objects2.requireNonNullField("owner");
		return null;
	}
}
