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
        // The stored title is passed as the language id for the web page.
        String languageId = AppSettings.INSTANCE.getStore().getTitle();
        WebPageFragment.Companion.newInstance(LocaleResourceCache.getCurrentResources().getString(StringIds.web_page_title), languageId, true).show(getHostActivity());
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
        // Passes true only when the stored title is non-empty.
        preference.c0(AppSettings.INSTANCE.getStore().getTitle().length() > 0);
    }
}
