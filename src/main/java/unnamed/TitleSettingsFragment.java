/*
 * Settings entry hidden while the user's title is empty; selecting it opens a WebPageFragment
 * titled from the localized web_page_title string, passing the title value and true.
 */
package unnamed;

import androidx.preference.Preference;

public final class TitleSettingsFragment extends BaseCheckBoxPreferenceFragment {
    public final int titleResId = StringIds.title_settings_key;

    @Override
    public int getPreferenceResId() {
        return this.titleResId;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // The configured page is opened by its address.
        String languageId = Services.INSTANCE.getUser().getTitle();
        WebPageFragment.companion.newInstance(LocaleResourceCache.getCurrentResources().getString(StringIds.web_page_title), languageId, true).showInActivity(getActivity());
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
        // Visibility is decided only at bind time, so a title set later shows the entry on the
        // next bind.
        preference.setVisible(Services.INSTANCE.getUser().getTitle().length() > 0);
    }
}
