/*
 * A presenter that sizes and positions its component's container on entry and hides it when a
 * result arrives. It routes to other panels when the index or orientation changes.
 */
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
        // The screen width, as the stable toolbar's grid measures the screen.
        int screenWidth = DeviceInfo2.getScreenWidth(view.getContext());
        // The height is set to the screen width, and the container's y is set to that same value,
        // so it starts one full height below the top.
        layoutParams.height = screenWidth;
        view.setLayoutParams(layoutParams);
        getComponent().getContainer().setY(screenWidth);
    }

    @Override
    public void onResult(Object event) {
        super.onResult(event);
        // INVISIBLE keeps the container's layout space, unlike GONE.
        this.getComponent().getContainer().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onIndexChanged(int index) {
        super.onIndexChanged(index);
        // Only index 0 navigates, to ToolbarSearchPanel. Other indices just run the superclass
        // handling.
        if (index == 0) {
            Router.navigateDefault(this, ToolbarSearchPanel.class, null, false, 6, null);
        }
    }

    @Override
    public void updateOrientation(ViewState viewport) {
        super.updateOrientation(viewport);
        if (viewport.isShowing()) {
            // The viewport is forwarded to KeyboardToolbarFragment only while it reports showing.
            Router.navigateDefault(this, KeyboardToolbarFragment.class, viewport, false, 4, null);
        }
    }
}
