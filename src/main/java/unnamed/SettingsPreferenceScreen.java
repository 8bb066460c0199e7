package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import core.writer.activity.setting.SettingActivity;

public final class SettingsPreferenceScreen extends BaseCheckBoxPreferenceFragment {
    public final int titleRes = ResourceIds10.l9;

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public void onBindPreference(Preference preference) {
        super.onBindPreference(preference);
        // Binding runs after the base class has bound the preference.
        ToolbarBinder.bind(NavigationTree.instance.getSettingEditor(), getPresenter(), preference);
    }

    @Override
    public void onPreferenceClick() {
        super.onPreferenceClick();
        // getActivity() must be non-null when the click arrives.
        Intent intentNewIntent = SettingActivity.Companion.newIntent(ComponentRegistry.class);
        getActivity().startActivity(intentNewIntent);
    }
}
