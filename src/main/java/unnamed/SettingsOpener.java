/*
 * An entry titled by ResourceIds10.settingsTitle. On click, after the superclass's onClick, it
 * starts SettingActivity from the host activity with an intent built for SettingsPage.
 */
package unnamed;

import android.content.Intent;

import core.writer.activity.setting.SettingActivity;

public final class SettingsOpener extends BaseCheckBoxPreferenceFragment {

    public final int titleRes = ResourceIds10.settingsTitle;

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public void onClick() {
        super.onClick();
        Intent intent = SettingActivity.Companion.createIntent(SettingsPage.class);
        this.getHostActivity().startActivity(intent);
    }
}
