/*
 * Checkbox preference whose selection, after the base handling, starts SettingActivity with an
 * intent built for ToolRegistry.
 */
package unnamed;

import android.content.Intent;

import core.writer.activity.setting.SettingActivity;

public final class SettingsLauncher2 extends BaseCheckBoxPreferenceFragment {

    public final int titleResId = StringIds.SETTINGS_TITLE;

    @Override
    public void onPreferenceSelected() {
        // The base handling runs before the activity is launched.
        super.onPreferenceSelected();
        Intent intent = SettingActivity.Companion.createFragmentIntent(ToolRegistry.class);
        getActivity().startActivity(intent);
    }

    @Override
    public int getPreferenceResId() {
        // Resource id comes from StringIds.SETTINGS_TITLE.
        return titleResId;
    }
}
