/*
 * Settings entry whose title comes from ResourceIds10.Ia. After the base click handling runs, it
 * starts an intent that SettingActivity.Companion builds for FeatureTabsFragment, launched from
 * the hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import core.writer.activity.setting.SettingActivity;

public final class SettingsEntry extends BaseCheckBoxPreferenceFragment {
  public final int titleResId = ResourceIds10.Ia;
  @Override
  public int getTitleRes() {
    return this.titleResId;
  }

  @Override
  public void onPreferenceClick() {
    super.onPreferenceClick();
    SettingActivity.Companion instance = SettingActivity.Companion;
    Intent intent = instance.createIntent(FeatureTabsFragment.class);
    Activity activity = getActivity();
    activity.startActivity(intent);
  }
}
