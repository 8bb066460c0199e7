/*
 * Toolbar tool for the editor theme: it reports the THEME mode and the editor-theme tree node as
 * its badge model, and on click it resets the badge to 0 and opens the settings screen on
 * SettingsFragment2.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.setting.SettingActivity;

public final class ThemeSettingsItem extends TopTool {
    public final BarPosition themeType = BarPosition.THEME;
    public final TreeNode settingsStore = NavigationTree.INSTANCE.getEditorTheme();

    @Override
    public BarPosition getMode() {
        return this.themeType;
    }

    @Override
    public TreeNode getBadgeModel() {
        return this.settingsStore;
    }

    @Override
    public void onClick(Context context, ActionContext listener, boolean isLongClick, boolean isMainPanel) {
        // Clicks from a context that is not a FragmentActivity do nothing and leave the badge
        // value untouched.
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (activity == null) {
            return;
        }
        getBadgeModel().updateValue(0);
        activity.startActivity(SettingActivity.Companion.createFragmentIntent(SettingsFragment2.class));
    }
}
