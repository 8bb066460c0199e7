/*
 * Binds the host fragment's switch to a settings flag. onSetup copies the stored state into the
 * switch and then listens for changes. Each toggle stores the new value and shows a
 * setting-changed message.
 */
package unnamed;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

public final class PreferenceSwitchFragment extends BaseFragment3 {
    public static void onSwitchChanged(ThemeHost themeHost, CompoundButton button, boolean isChecked) {
        button.getClass();
        themeHost.getSettings().setEnabled(isChecked);
        ResourceToaster.showResourceMessage$default(LocaleResourceCache.getCurrentResources(), StringIds.settingChangedMessage, null, 0, 6, null);
    }

    @Override
    public void onSetup(Bundle savedInstanceState) {
        super.onSetup(savedInstanceState);
        Fragment hostFragment = getHostFragment();
        hostFragment.getClass();
        // The host fragment must implement ThemeHost, or this cast throws.
        ThemeHost host = (ThemeHost) hostFragment;
        // The stored state is set before the listener is attached, so setup does not write it back
        // or show the message.
        host.getSwitch().setChecked(host.getSettings().isEnabled());
        host.getSwitch().setOnCheckedChangeListener((button, isChecked) -> onSwitchChanged(host, button, isChecked));
    }
}
