/*
 * On state restore, syncs the view's switch with its controller's enabled flag, and then writes
 * each later toggle back to the controller.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Binds a settings switch to the enabled state of its controller.
 */
public final class SettingsSwitchFragment extends BindingFragment {

    @Override
    public void onRestoreState(@Nullable Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        final ColorPickerView pickerView = (ColorPickerView) requireFragment();
        // The checked state is set before this listener is attached, so the initial sync neither
        // calls setEnabled nor shows a toast.
        pickerView.getSwitchView().setChecked(pickerView.getController().isEnabled());
        pickerView.getSwitchView().setOnCheckedChangeListener((switchView, isEnabled) -> {
            pickerView.getController().setEnabled(isEnabled);
            // Every toggle shows this toast after the controller is updated.
            Toasts.showToast(StringProvider.getInstance(), StringIds.SETTINGS_CHANGED);
        });
    }
}
