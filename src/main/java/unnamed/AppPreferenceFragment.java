package unnamed;

import core.kit.CoreApp;
import android.content.Intent;

import androidx.preference.Preference;


public final class AppPreferenceFragment extends BaseCheckBoxPreferenceFragment {
  public final int PREFERENCE_XML_RES = StringIds.APP_PREFERENCES;

  @Override
  public void onPreferenceSelected() {
    super.onPreferenceSelected();
    // Unless the update settings accept it, the new-update mark is cleared before the launch.
    boolean accepted = Services.INSTANCE.getSettingsHolder().getValue().isAccepted();
    if (!accepted) {
      NavigationTree.INSTANCE.getSettingNewUpdate().reset();
    }

    Intent intent = TextShareIntents.newAppIntent(CoreApp.Companion.getInstance(), "core.writer");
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
    // Without a newer version received, the preference stays as the parent bound it: hidden.
    if (!MmkvConfigStore.getPublicValue().isUpdateAvailable()) {
      return;
    }

    preference.setVisible(true);
    ForegroundHighlights.bindPreferenceSummary(
        NavigationTree.INSTANCE.getSettingNewUpdate(), getPresenter(), preference);
  }
}
