/*
 * A page with a fixed layout and fallback always enabled, whose dependencies are injected once its
 * activity is created.
 */
package unnamed;

import android.os.Bundle;

public final class ScreenFragment2 extends DirectoryPage {
    public final boolean toolbarVisible = true;
    public final int layoutRes36 = AppResourceIds.screenFragmentLayout;

    @Override
    public int getLayoutRes() {
        return this.layoutRes36;
    }

    @Override
    public boolean isFallbackEnabled() {
        return this.toolbarVisible;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injected fields stay unset until this point, after the super call.
        AppServices.instance.getComponent().inject(this);
    }
}
