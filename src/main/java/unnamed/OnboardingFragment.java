/*
 * Preference screen that supplies four preference fragments and reports a fixed number and
 * resource id to its base class.
 */
package unnamed;

import android.os.Bundle;

public final class OnboardingFragment extends BaseScreen2 implements EnumWithNumber {
    /**
     * Returned by getNumber to meet the EnumWithNumber contract.
     */
    public final int numberId = StringIds.D6;
    /**
     * Returned by getPreferencesResId as the screen's preference resource.
     */
    public final int keywordsId = KeywordResourceIds.importId;
    /**
     * Built once per fragment instance; getFragments hands out this same array every time.
     */
    public final BasePreferenceFragment[] entries = {new QqGroupPreferenceFragment(), new AppPreferenceFragment(), new VersionPreferenceFragment(), new TitleSettingsFragment()};

    @Override
    public BasePreferenceFragment[] getFragments() {
        return entries;
    }

    @Override
    public int getPreferencesResId() {
        return keywordsId;
    }

    @Override
    public int getNumber() {
        return numberId;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
    }
}
