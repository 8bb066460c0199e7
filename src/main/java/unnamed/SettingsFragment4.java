package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import core.writer.activity.setting.SettingActivity;

/**
 * Preference entry that opens {@link OnboardingFragment} in {@link SettingActivity} when selected.
 */
public final class SettingsFragment4 extends BaseCheckBoxPreferenceFragment {
    public final int preferenceResId = R.xml.settings_fragment4;

    @Override
    public int getPreferenceResId() {
        return preferenceResId;
    }

    @Override
    public void onPreferenceSelected() {
        // The base handling runs before the settings screen is launched.
        super.onPreferenceSelected();
        Intent intent = SettingActivity.Companion.newIntent(OnboardingFragment.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
        // Passing getLifecycle() scopes the summary binding to this fragment.
        ForegroundHighlights.bindPreferenceSummary(AppGraph.provider.getEventRegistry(), getLifecycle(), preference);
    }
}
