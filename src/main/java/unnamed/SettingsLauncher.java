/*
 * Preference entry labelled with the settings title string. Selecting it runs the base handler and
 * then opens SettingActivity with an intent for the ModuleProvider fragment.
 */
package unnamed;

import android.content.Intent;

import core.writer.activity.setting.SettingActivity;

public final class SettingsLauncher extends BaseCheckBoxPreferenceFragment {
    public final int labelRes = StringIds.settingsTitle;

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        Intent intent =  SettingActivity.Companion.createFragmentIntent(ModuleProvider.class);
        // getActivity is null when the fragment is detached, so selection must happen while it is
        // attached.
        this.getActivity().startActivity(intent);
    }

    @Override
    public int getPreferenceResId() {
        return this.labelRes;
    }
}
