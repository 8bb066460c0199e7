/*
 * Preference fragment whose screen comes from titleRes; selecting it opens SettingActivity for
 * ModuleRegistry5, and binding it fills the summary from the app's dependency graph.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

import core.writer.activity.setting.SettingActivity;

public final class SettingsFragment3 extends BaseCheckBoxPreferenceFragment {
   public final int titleRes;

   public SettingsFragment3() {
      this.titleRes = StringIds.preference_screen;
   }

   @Override
   public void onPreferenceSelected() {
      super.onPreferenceSelected();
      // requireActivity throws if the fragment is not attached to an activity.
      Intent intent = SettingActivity.Companion.createIntent(ModuleRegistry5.class);
      this.requireActivity().startActivity(intent);
   }

   @Override
   public void onPreferenceBound(@NonNull Preference preference) {
      super.onPreferenceBound(preference);
      AppGraph appGraph = AppGraph.INSTANCE;
      Dependencies dependencies = appGraph.getDependencies();
      // Summary text comes from ForegroundHighlights, given the shared dependencies and this
      // fragment's preference scope.
      ForegroundHighlights.bindPreferenceSummary(dependencies, this.getPreferenceScope(), preference);
   }

   @Override
   public int getPreferenceResId() {
      return this.titleRes;
   }
}
