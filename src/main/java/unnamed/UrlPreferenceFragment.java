/*
 * Checkbox preference entry for a URL setting. On binding it reads the stored URL from
 * AppSettings: with none it passes false to the preference's c0, and otherwise it keeps the URL.
 * On selection it opens a UrlDialog with a localized title and the kept URL, shown through the
 * host fragment manager.
 */
package unnamed;

import androidx.preference.Preference;

public final class UrlPreferenceFragment extends BaseCheckBoxPreferenceFragment {
    public final int layoutResId = AppResources.urlPreferenceRes;

    public String url;

    @Override
    public int getPreferenceResId() {
        return this.layoutResId;
    }

    @Override
    public void onPreferenceSelected() {
        super.onPreferenceSelected();
        String urlPreferenceString = LocaleResourceCache.getCurrentResources().getString(AppResources.urlTitleString);
        // If binding found no URL, url is still null here and the dialog receives null.
        UrlDialog.Companion.newInstance(urlPreferenceString, this.url, true).show(this.getHostFragmentManager());
    }

    @Override
    public void onPreferenceBound(final Preference preference) {
        super.onPreferenceBound(preference);
        // The URL is read only at bind time, so a later change to the setting is seen only after
        // the preference is bound again.
        String url = AppSettings.INSTANCE.getSettings().getUrl();
        // Hide the preference when no URL is configured
        if (url == null || url.length() == 0) {
            preference.c0(false);
        } else {
            this.url = url;
        }
    }
}
