package unnamed;

import core.kit.CoreApp;
import android.content.Intent;

import androidx.preference.Preference;


public final class AppPreferenceFragment extends BaseCheckBoxPreferenceFragment {
  public final int PREFERENCE_XML_RES = StringIds.APP_PREFERENCES;

  @Override
  public void onPreferenceSelected() {
    super.onPreferenceSelected();
    // If settings are not accepted, the graph is restarted before the launch.
    boolean accepted = Services.INSTANCE.getSettingsHolder().createSettings().isAccepted();
    if (!accepted) {
      AppGraph.INSTANCE.getGraph().restart();
    }

    Intent intent = IntentHelper.buildIntent(CoreApp.Companion.getInstance(), "core.writer");
    // The activity is started from the App object rather than an activity, and Android requires
    // NEW_TASK outside an Activity context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    CoreApp.Companion.getInstance().startActivity(intent);
  }

  @Override
  public int getPreferenceResId() {
    return PREFERENCE_XML_RES;
  }

  @Override
  public void onPreferenceBound(Preference preference) {
    super.onPreferenceBound(preference);
    // When the public config is disabled, the preference stays as the parent bound it.
    if (!MmkvConfigStore.getPublicValue().isEnabled()) {
      return;
    }

    preference.c0(true);
    ForegroundHighlights.bindPreferenceSummary(
        AppGraph.INSTANCE.getGraph(), getPreferenceScreen(), preference);
  }
}
