/*
 * Preference entry that, when selected, runs the base handling and then starts the settings
 * activity with an intent aimed at TargetFragment.
 */
package unnamed;

import android.content.Intent;

import core.writer.activity.setting.SettingActivity;

public final class OpenSettingsFragment extends BaseCheckBoxPreferenceFragment {
    /**
     * Title resource id returned by getPreferenceResId.
     */
    public final int titleRes = StringIds.settingsEntryTitle;

  @Override public void onPreferenceSelected() {
    super.onPreferenceSelected();
    Intent intent = SettingActivity.Companion.createIntent(TargetFragment.class);
    getHostActivity().startActivity(intent);
  }

    @Override
    public int getPreferenceResId() {
        return titleRes;
    }
}
