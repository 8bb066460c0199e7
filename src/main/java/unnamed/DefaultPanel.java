package unnamed;

import android.view.View;

/**
 * The stable editor toolbar's home state: the bar stays hidden until a position is chosen or the
 * keyboard shows; position 0 opens the find bar, a showing keyboard the keyboard toolbar.
 */
public final class DefaultPanel extends ComponentFragment {
    @Override
    public void onResult(Object data) {
        super.onResult(data);
        getComp().getContainer().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onModeChanged(int mode) {
        super.onModeChanged(mode);
        if (mode == 0) {
            Router.navigateDefault(this, SearchPanel.class, null, false, 6, null);
        }
    }

    @Override
    public void updateStatusInsets(ViewState status) {
        super.updateStatusInsets(status);
        hideStatus();
    }
}
