package unnamed;

import android.view.View;

import core.kit.widget.state.StateLayer;

import java.util.Objects;

public final class ErrorStateView extends StateLayer implements View.OnClickListener {
	public final LayerState state9;

	@Override
	public View getFooterView() {
		return this.findLayer();
	}

	public ErrorStateView() {
		super();
		this.state9 = LayerState.ERROR;
	}

	@Override
	public void onShow(final View view) {
		super.onShow(view);
		this.getStateController().onAttach();
	}

	@Override
	public void initLayer(final View root) {
		super.initLayer(root);
		View target = null;
		if (this.getStateController().getContainerId() > 0) {
			target = root.findViewById(this.getStateController().getContainerId());
			target = Objects.requireNonNull(target);
		}

		ViewUtils2.setDebouncedClickListenerDefault(
				target != null ? target : root,
				this, 0L, 2, null
		);
	}
	
	@Override
	public void onClick(View v) {
		getStateController().onStateClick(getState4());
	}

	@Override
	public void bindContent() {
		this.setLayoutRes(this.getStateController().getLayoutRes());
		this.setDismissible(this.getStateController().getDismissible());
	}

	public LayerState getState4() {
		return this.state9;
	}
}
