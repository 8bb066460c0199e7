package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class PopupLayoutHelper extends ComponentPresenter {
    public PopupLayoutHelper() {
        super(null);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        View view = getComponent().getContainer();
        ViewGroup.LayoutParams layoutParams = getComponent().getContainer().getLayoutParams();
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onResult(Object event) {
        super.onResult(event);
        this.getComponent().getContainer().setVisibility(4);
    }

    @Override
    public void onIndexChanged(int index) {
        super.onIndexChanged(index);
        if (index == 0) {
            Router.navigateDefault(this, ToolbarSearchPanel.class, null, false, 6, null);
        }
    }

    @Override
    public void updateOrientation(ViewState viewport) {
        super.updateOrientation(viewport);
    }
}
