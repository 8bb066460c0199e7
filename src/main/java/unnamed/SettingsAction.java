/*
 * Settings entry titled with the settings string: after the base click handling, it opens
 * SettingActivity with an intent built for ToolRegistry.
 */
package unnamed;

import android.content.Intent;

import core.writer.activity.setting.SettingActivity;

public final class SettingsAction extends BaseScreen2 {
    public final int labelRes;

    public SettingsAction() {
        super();
        this.labelRes = StringIds.settingsTitle;
    }

    @Override
    public int getTitleRes() {
        return this.labelRes;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        Intent intent = SettingActivity.Companion.createIntent(ToolRegistry.class);
        this.getActivity().startActivity(intent);
    }
}
