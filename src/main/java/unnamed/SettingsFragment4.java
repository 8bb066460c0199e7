package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import core.writer.activity.setting.SettingActivity;

/**
 * Preference entry that opens {@link OnboardingFragment} in {@link SettingActivity} when selected.
 */
public final class SettingsFragment4 extends BaseCheckBoxPreferenceFragment {
    public final int preferenceResId = StringIds.settingsFragment4;

    @Override
    public int getPreferenceResId() {
        return preferenceResId;
    }

    @Override
    public void onPreferenceSelected() {
        // The base handling runs before the settings screen is launched.
        super.onPreferenceSelected();
        Intent intent = SettingActivity.Companion.createFragmentIntent(OnboardingFragment.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
        // Passing the page scopes the summary binding to it.
        ForegroundHighlights.bindPreferenceSummary(NavigationTree.INSTANCE.getSettingOther(), getPresenter(), preference);
    }
}
