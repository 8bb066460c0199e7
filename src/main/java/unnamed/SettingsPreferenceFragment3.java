/*
 * A checkbox preference fragment whose preference uses the preferenceSummary string. When the
 * preference is selected, it opens a settings screen for NoteWidgetRegistry, and once the
 * preference is bound its summary is tied to the notes setting.
 */
package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import core.writer.activity.setting.SettingActivity;

public final class SettingsPreferenceFragment3 extends BaseCheckBoxPreferenceFragment {

    public final int summaryResId = StringIds.preferenceSummary;

    @Override public void onPreferenceSelected() {
        // The base handling runs before the screen is opened.
        super.onPreferenceSelected();
        Intent intent = SettingActivity.Companion.createFragmentIntent(NoteWidgetRegistry.class);
        // getActivity() must be non-null here, so this relies on the fragment being attached when
        // the preference is selected.
        getActivity().startActivity(intent);
    }

    @Override public void onPreferenceBound(Preference preference) {
        super.onPreferenceBound(preference);
        // Runs after the base binding, then ties the preference summary to the notes settings'
        // badge.
        ForegroundHighlights.bindPreferenceSummary(NavigationTree.INSTANCE.getSettingNote(), getPresenter(), preference);
    }

    @Override public int getPreferenceResId() {
        return summaryResId;
    }
}
