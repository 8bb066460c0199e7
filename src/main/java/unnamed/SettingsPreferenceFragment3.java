package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import core.writer.activity.setting.SettingActivity;

public final class SettingsPreferenceFragment3 extends BaseCheckBoxPreferenceFragment {

    public final int summaryResId = StringIds.preferenceSummary;

    @Override public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Selecting the preference opens SettingActivity for NoteWidgetRegistry, started from the
        // host activity.
        Intent intent = SettingActivity.Companion.intentFor(NoteWidgetRegistry.class);
        getHostActivity().startActivity(intent);
    }

    @Override public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
        // Runs after the base binding, then ties the preference summary to the app graph's
        // highlight host.
        ForegroundHighlights.bindPreferenceSummary(AppGraph.instance.getHighlightHost(), getHighlightSource(), preference);
    }

    @Override public int getPreferenceResId() {
        return summaryResId;
    }
}
