package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class ThemeSettingsItem extends ItemClickHandler {
    public final BarPosition themeType = BarPosition.THEME;
    public final TreeNode settingsStore = NavigationTree.INSTANCE.getEditorTheme();

    @Override
    public BarPosition createViewModel() {
        return this.themeType;
    }

    @Override
    public TreeNode getDecoration() {
        return this.settingsStore;
    }

    /**
     * Contexts that are not a FragmentActivity are ignored.
     */
    @Override
    public void dispatchEvent(Context context, ActionContext listener, boolean isLongClick, boolean isMainPanel) {
        FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        if (activity == null) {
            return;
        }
        // The stored value is reset to 0 before the settings fragment opens.
        getDecoration().updateValue(0);
        new SettingsFragment2().showIn(activity);
    }
}
