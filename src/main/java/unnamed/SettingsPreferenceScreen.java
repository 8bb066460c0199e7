/*
 * Preference entry that, when selected, opens the SettingActivity screen hosting
 * ComponentRegistry. The base fragment resolves the preference through titleRes.
 */
package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import core.writer.activity.setting.SettingActivity;

public final class SettingsPreferenceScreen extends BaseCheckBoxPreferenceFragment {
    public final int titleRes = ResourceIds10.l9;

    @Override
    public int getPreferenceResId() {
        return this.titleRes;
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        // Adds nothing beyond the base binding.
        super.onPreferenceBound(preference);
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // The intent targets SettingActivity with ComponentRegistry as the fragment to show, and
        // the host activity starts it.
        Intent intent = SettingActivity.Companion.createFragmentIntent(ComponentRegistry.class);
        getActivity().startActivity(intent);
    }
}
