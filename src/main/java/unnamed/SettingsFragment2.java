/*
 * A settings screen that supplies two child preference fragments and a preferences resource id,
 * and reports the settings title resource as its number. On creation it records whether saved
 * state came back and sets the activity title.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class SettingsFragment2 extends BaseScreen2 implements EnumWithNumber {
   /**
    * Created once per instance; getFragments returns this same array on every call.
    */
   public final BasePreferenceFragment[] tools = new BasePreferenceFragment[]{
      new ScheduleFragment(), new SchedulePickerDialog()
   };
   public final int titleRes = StringIds.settingsTitle;
   public final int layoutRes = KeywordResourceIds.returnId;
   public boolean savedStateRestored;

   @Override
   public BasePreferenceFragment[] getFragments() {
      return this.tools;
   }

   @Override
   public int getPreferencesResId() {
      return this.layoutRes;
   }

   @Override
   public int getNumber() {
      // The number reported here is the title string resource id.
      return this.titleRes;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      boolean restored;
      // True only when the screen is recreated with a saved bundle.
      if (savedInstanceState != null) {
         restored = true;
      } else {
         restored = false;
      }

      this.savedStateRestored = restored;
      Activity activity = this.getActivity();
      // getActivity may be null while the screen is detached; the title is set only when it is
      // attached.
      if (activity != null) {
         activity.setTitle(StringIds.settingsTitle);
      }
   }
}
