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
        AppSettings.Factory factory = AppSettings.INSTANCE;
        layoutParams.height = factory.getOrCreate().ydpi();
        view.setLayoutParams(layoutParams);
        getComponent().getContainer().setY(factory.getOrCreate().ydpi());
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        this.getComponent().getContainer().setVisibility(4);
    }

    @Override
    public void onIndexChanged(int index) {
        super.onIndexChanged(index);
        if (index == 0) {
            FragmentLauncher.launch(this, InitialFragment.class, null, false, 6, null);
        }
    }

    @Override
    public void updateOrientation(ViewportInfo3 viewport) {
        super.updateOrientation(viewport);
        if (this.getComponent().events().get(ToolbarSettings.class).isEnabled()
                && !this.getComponent().events().get(ShowableDialog.class).isShowing() && viewport.isShowing()) {
            FragmentLauncher.launch(this, KeyboardToolbarFragment.class, viewport, false, 4, null);
        }
    }
}
