/*
 * On state restore, on API 26 and above, it shows the toggle of the fragment it gets from
 * requireFragment and ties it to that fragment's preference. The toggle starts from the stored
 * checked state. Each change is written back to the preference and followed by a toast.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

public final class ToggleFragment extends BindingFragment {
    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);

        // Reading the shared instance makes sure its class is initialized.
        Analytics analytics = Analytics.INSTANCE;

        if (Build.VERSION.SDK_INT >= 26) {
            Fragment fragment = requireFragment();
            fragment.getClass();
            // The cast throws ClassCastException if the required fragment is not a
            // ColorPickerView.
            final ColorPickerView colorPickerView = (ColorPickerView) fragment;
            colorPickerView.getToggle().setVisibility(View.VISIBLE);
            // The checked state is set before the listener is attached, so this first sync does
            // not write the preference back or show a toast.
            colorPickerView.getToggle().setChecked(colorPickerView.getPreference().isChecked());
            colorPickerView.getToggle().setOnCheckedChangeListener((button, isChecked) -> updateToggleState(colorPickerView, button, isChecked));
        }
    }

    public static void updateToggleState(ColorPickerView colorPickerView, CompoundButton compoundButton, boolean checked) {
        compoundButton.getClass();
        colorPickerView.getPreference().setChecked(checked);
        ResourceToaster.show$default(AppContext2.getContext(), ResourceIds10.Tc, null, 0, 6, null);
    }
}
