/*
 * A check-box preference page whose resource id is StringIds.settingsPage; selecting it runs the
 * base handling and then opens navigation with the page context.
 */
package unnamed;

public final class SettingsPage extends BaseCheckBoxPreferenceFragment {
    public final int preferenceResId = StringIds.settingsPage;

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        Navigation.open(getPageContext());
    }

    @Override
    public int getPreferenceResId() {
        return preferenceResId;
    }
}
