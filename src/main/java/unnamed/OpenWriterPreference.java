/*
 * Checkbox preference whose click refreshes the settings node from NavigationTree when consent is
 * not granted and then launches core.writer. On binding it also marks the preference and binds its
 * key to that node, but only while the public config value is active.
 */
package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import core.writer.App;

public final class OpenWriterPreference extends BaseCheckBoxPreferenceFragment {
  public final int titleRes = ResourceIds10.ca;

  @Override
  public int getTitleRes() {
    return this.titleRes;
  }

  @Override
  public void onPreferenceClick() {
    super.onPreferenceClick();
    ConsentManager instance = ConsentManager.INSTANCE;
    if (!instance.getDeviceStore().getConsentStore().isConsentGranted()) {
      NavigationTree.instance.getSettingNewUpdate().refresh();
    }
    App.Companion companion = App.Companion;
    Intent intent = IntentHelper.createIntent(companion.getContext(), "core.writer");
    // The app context, not an activity, starts the activity, and that requires
    // FLAG_ACTIVITY_NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    companion.getContext().startActivity(intent);
  }

  @Override
  public void onBindPreference(Preference preference) {
    preference.getClass();
    super.onBindPreference(preference);
    // When the value is inactive, binding stops after the base class, and Y and ToolbarBinder are
    // skipped.
    if (!MmkvConfigStore.getPublicValue().isActive()) {
      return;
    }
    preference.Y(true);
    ToolbarBinder.bind(NavigationTree.instance.getSettingNewUpdate(), getPreferenceKey(), preference);
  }
}
