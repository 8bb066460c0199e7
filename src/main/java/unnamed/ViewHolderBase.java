/*
 * Shows a view built by a subclass inside the activity's content ViewGroup and removes it again.
 * attach creates the view, sets up top insets, binding them only while isCancelable returns true,
 * adds the view to the container and then calls onViewAdded. detach removes the view from its
 * parent and clears the field, and onExit detaches.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

/**
 * A holder for a view created from a ViewGroup.
 */
@SuppressWarnings("PropertyName")
public abstract class ViewHolderBase extends BaseActivityFragment {

	public View view;
	public final boolean cancelable = true;

	public ViewHolderBase() {
		super();
	}

	@NotNull
	public abstract View createView(@NotNull final ViewGroup container);

	public boolean isCancelable() {
		return this.cancelable;
	}

	public void onViewAdded(@NotNull final View view) {
	}

	public final void attach() {
		// The view field marks attachment, so calling attach again does nothing until detach
		// clears it.
		if (this.view != null) {
			return;
		}
		final ViewGroup container = ActivityUtils.getContentViewGroup(this.getActivity());
		final View view = this.createView(container);
		this.view = view;
		final InsetsSetup insets = InsetsSetup.setupTop();
		if (this.isCancelable()) {
			insets.bind();
		}
		insets.attachTo(view);
		container.addView(view);
		this.onViewAdded(view);
	}

	public final void detach() {
		final View view = this.view;
		if (view != null) {
			ViewUtils2.removeFromParent(view, true);
		}
		this.view = null;
	}

	@Override
	public void onExit() {
		super.onExit();
		this.detach();
	}
}
