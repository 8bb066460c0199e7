/*
 * A settings entry titled by launcherSettingTitle. Clicking it starts SettingActivity for
 * HomeShortcutList. Binding decorates the preference using the navigation tree's setting note and
 * this entry's key. Each override calls the base method first.
 */
package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import core.writer.activity.setting.SettingActivity;

public final class SettingLauncherPreference extends BaseScreen2 {

    public final int titleResId = StringIds.launcherSettingTitle;

    @Override
    public int getTitleRes() {
        return this.titleResId;
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        Intent intent = SettingActivity.Companion.createIntent(HomeShortcutList.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onBindPreference(Preference preference) {
        super.onBindPreference(preference);
        Decorations.apply(NavigationTree.instance.getSettingNote(), getPreferenceKey(), preference);
    }
}
