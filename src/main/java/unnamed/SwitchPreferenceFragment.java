/*
 * On API 26 and above, shows the content fragment's switch, sets it from the stored enabled
 * setting, and writes each change back with a confirming toast. Below API 26 the switch is left
 * untouched.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

public final class SwitchPreferenceFragment
    extends BaseFragment3
{
    public static void onSwitchChanged(ThemeHost host, CompoundButton button, boolean isChecked)
    {
        host.getSettings().setEnabled(isChecked);
        ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.settingChanged, null, 0, 6, null);
    }

    @Override
    public void onCreate(Bundle state)
    {
        super.onCreate(state);
        PlatformInfo platformInfo = PlatformInfo.INSTANCE;
        if(Build.VERSION.SDK_INT >= 26)
        {
            // Casts the content fragment to ThemeHost; any other content type throws
            // ClassCastException here.
            ThemeHost fragment = ((ThemeHost) getContentFragment());
            fragment.getSwitchView().setVisibility(View.VISIBLE);
            fragment.getSwitchView().setChecked(fragment.getSettings().isEnabled());

            // The listener updates the setting first and then shows the toast, so the toast
            // follows the stored change.
            fragment.getSwitchView().setOnCheckedChangeListener((view, isChecked) -> onSwitchChanged(fragment, view, isChecked));
        }
    }
}
