package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link SwipeTouchListener} that, after each callback, deselects {@code listener} in the
 * controller's touch helper once the controller's action state is 0.
 */
public final class ViewAttachTracker extends SwipeTouchListener {
	public final SelectionCallback controller;

	public final RecyclerView.ViewHolder listener;

	/**
	 * @param controller Controller whose action state and touch helper are used.
	 * @param listener   The holder to deselect.
	 */
	public ViewAttachTracker(SelectionCallback controller, RecyclerView.ViewHolder listener) {
		this.controller = controller;
		this.listener = listener;
	}

	/**
	 * Starts dragging the holder's row; this does nothing while the action state is nonzero.
	 */
	public final void updateRegistration() {
		if (controller.getActionState() == 0) {
			controller.getTouchHelper().startDrag(listener);
		}
	}

	@Override
	public void onHorizontalSwipeStart(View underlyingView) {
		// The base swipe handling runs before the deselect check.
		super.onHorizontalSwipeStart(underlyingView);
		updateRegistration();
	}

	@Override
	public void onVerticalSwipeStart(View underlyingView) {
		// The base swipe handling runs first here too, the same as for horizontal swipes.
		super.onVerticalSwipeStart(underlyingView);
		updateRegistration();
	}

}
