package unnamed;

import android.view.View;

import core.kit.widget.state.StateLayer;

/**
 * The loading layer of a state view: the loading layout the view names, over its content.
 */
public final class PlayerStateView extends StateLayer {
    public final StateKind state = StateKind.LOADING;

    @Override
    public void bindState() {
        setLayoutRes(getDelegate().getLoadingLayoutId());
        setAnimateOnShow(getDelegate().isAnimationEnabled());
    }

    @Override
    public View getHeaderView() {
        return getLayer();
    }
}
