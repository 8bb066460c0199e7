/*
 * Settings preference entry whose click, after the base handling, opens SettingActivity showing
 * SettingsPage.
 */
package unnamed;

import android.content.Intent;

import core.writer.activity.setting.SettingActivity;

public final class SettingItem extends BaseCheckBoxPreferenceFragment{
    public final int titleRes = ResourceIds10.settings;

    @Override
    public int getTitleRes(){
        return titleRes;
    }

    @Override
    public void onPreferenceClick(){
        super.onPreferenceClick();

        Intent intent = SettingActivity.Companion.createIntent(SettingsPage.class);
        // Requires the fragment to be attached, since getActivity is used without a null check.
        getActivity().startActivity(intent);
    }
}
