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
	public void onLayerShow(View view) {
		super.onLayerShow(view);
		// The view's state callback (none is set in this version) would hear that the layer shows.
		getDelegate().getStateCallback();
	}

	@Override
	public void initLayer(View view) {
		super.initLayer(view);

		// A layer that refreshes nothing gets no click listener at all.
		if (!getDelegate().getRefreshable() && getDelegate().refreshHandler == null) return;

		// A target id above zero moves the listener to that child view. Zero or less keeps it on
		// the whole view.
		if (getDelegate().getRetryLayoutId() > 0) {
			view = view.findViewById(getDelegate().getRetryLayoutId());
		}

		ViewUtils2.setDebouncedClickListenerDefault(view, this, 0L, 2, null);
	}

	@Override
	public void onClick(View view) {
		// Every click sends clickAction, which is StateKind.EMPTY.
		getDelegate().notifyRefresh(getClickAction());
	}

	@Override
	public void bindState() {
		setLayoutRes(getDelegate().getEmptyLayoutId());
		setAnimateOnShow(getDelegate().isAnimationEnabled());
	}

	public StateKind getClickAction() {
		return clickAction;
	}

	@Override
	public View getToolbarView() {
		return getLayer();
	}
}
