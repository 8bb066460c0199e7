/*
 * Checkbox preference page that toggles the stored secure safe-mode flag and applies it to the
 * activity window's secure flag.
 */
package unnamed;

import android.view.Window;

public final class WindowStylePage extends BaseCheckBoxPreferenceFragment {
    public final int layoutId = ResourceIds10.Aa;
    public final boolean edgeToEdge;

    public WindowStylePage() {
        edgeToEdge = true;
    }

    @Override
    public void onDestroyHook() {
        super.onDestroyHook();
        // Re-reads the checkbox state from storage, so the view follows the stored value.
        setChecked(MmkvConfigStore.getPublicValue().getSecureSafeModeEnabled());
    }

    @Override
    public int getTitleRes() {
        return layoutId;
    }

    @Override
    public boolean isCheckBoxVisible() {
        return edgeToEdge;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // Stores the inverse of the current checkbox state, then resyncs the checkbox and applies
        // the stored value to the window; the store must be written first because the window flag
        // is read back from it.
        MmkvConfigStore.getPublicValue().setSecureSafeModeEnabled(!isChecked());
        onDestroyHook();
        Window window = getActivity().getWindow();
        window.getClass();
        WindowUtilsKt.setSecureFlag(window, MmkvConfigStore.getPublicValue().getSecureSafeModeEnabled());
    }
}
