package unnamed;

import android.view.View;

import core.kit.widget.state.StateLayer;

import java.util.Objects;

public final class ErrorStateView extends StateLayer implements View.OnClickListener {
	public final StateKind state9;

	@Override
	public View getFooterView() {
		return this.getLayer();
	}

	public ErrorStateView() {
		super();
		this.state9 = StateKind.ERROR;
	}

	@Override
	public void onLayerShow(final View view) {
		super.onLayerShow(view);
		// The view's state callback (none is set in this version) would hear that the layer shows.
		this.getDelegate().getStateCallback();
	}

	@Override
	public void initLayer(final View root) {
		super.initLayer(root);
		View target = null;
		// A retry view named by the state view takes the click; otherwise the whole layer does.
		if (this.getDelegate().getRetryLayoutId() > 0) {
			target = root.findViewById(this.getDelegate().getRetryLayoutId());
			target = Objects.requireNonNull(target);
		}

		ViewUtils2.setDebouncedClickListenerDefault(
				target != null ? target : root,
				this, 0L, 2, null
		);
	}
	
	@Override
	public void onClick(View v) {
		getDelegate().notifyRefresh(getState4());
	}

	@Override
	public void bindState() {
		this.setLayoutRes(this.getDelegate().getErrorLayoutId());
		this.setAnimateOnShow(this.getDelegate().isAnimationEnabled());
	}

	public StateKind getState4() {
		return this.state9;
	}
}
