package unnamed;

import android.content.Intent;

import core.writer.activity.setting.SettingActivity;

public final class SettingsPreferenceFragment3 extends BaseCheckBoxPreferenceFragment {

    public final int summaryResId = StringIds.preferenceSummary;

    @Override public void onPreferenceSelected() {
        super.onPreferenceSelected();
        // Selecting the preference opens SettingActivity for NoteWidgetRegistry, started from the
        // host activity.
        Intent intent = SettingActivity.Companion.createFragmentIntent(NoteWidgetRegistry.class);
        getActivity().startActivity(intent);
    }

    @Override public int getPreferenceResId() {
        return summaryResId;
    }
}
