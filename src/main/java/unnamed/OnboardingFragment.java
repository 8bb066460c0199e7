package unnamed;

import android.os.Bundle;

public final class OnboardingFragment extends BaseScreen2 implements EnumWithNumber {
    public final int numberId = StringIds.D6;
    public final int keywordsId = KeywordResourceIds.importId;
    /**
     * Built once per fragment instance; getEntries hands out this same array every time.
     */
    public final SettingsEntry[] entries = {new GeneralPreferenceFragment(), new NotificationPreferenceFragment(), new PrivacyPreferenceFragment(), new QqGroupPreferenceFragment(), new AppPreferenceFragment(), new VersionPreferenceFragment(), new AboutPreferenceFragment(), new ResourceLabels(), new TitledTabInfo(), new TitleSettingsFragment()};

    @Override
    public SettingsEntry[] getEntries() {
        return entries;
    }

    @Override
    public int getKeywordsId() {
        return keywordsId;
    }

    @Override
    public int getNumber() {
        return numberId;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // Registration comes after super so the base preference setup is already done.
        AppSettings.INSTANCE.getSettings().register(this);
    }
}
