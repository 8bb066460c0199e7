package unnamed;

import android.view.View;

import core.kit.widget.state.StateLayer;

/**
 * State layer that forwards clicks on its view, or on the configured target view,
 * to the state's action handler.
 */
public final class StatefulClickView extends StateLayer implements View.OnClickListener {

	public final StateKind clickAction = StateKind.EMPTY;

	@Override
	public void onShow(View view) {
		super.onShow(view);

		getState().onShown();
	}

	@Override
	public void initLayer(View view) {
		super.initLayer(view);

		// Non-clickable states get no click listener at all.
		if (!getState().isClickable()) return;

		// A target id above zero moves the listener to that child view. Zero or less keeps it on
		// the whole view.
		if (getState().getClickTargetId() > 0) {
			view = view.findViewById(getState().getClickTargetId());
		}

		ViewUtils2.setDebouncedClickListenerDefault(view, this, 0L, 2, null);
	}

	@Override
	public void onClick(View view) {
		// Every click sends clickAction, which is StateKind.EMPTY.
		getState().onAction(getClickAction());
	}

	@Override
	public void bindContent() {
		setLayoutRes(getState().getLayoutRes());
		setDismissible(getState().isDismissible());
	}

	public StateKind getClickAction() {
		return clickAction;
	}

	@Override
	public View getToolbarView() {
		return getLayerView();
	}
}
