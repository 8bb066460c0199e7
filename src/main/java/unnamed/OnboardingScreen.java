/*
 * Defines a settings screen whose pages are an ItemPickerPage followed by a VolumeSettingScreen,
 * plus a factory that opens the screen in a SettingsHostFragment.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OnboardingScreen extends BaseScreen2 implements EnumWithNumber {
   public static final OnboardingScreen.Factory FACTORY = new OnboardingScreen.Factory(null);
   /**
    * The fields map across the overrides: titleRes backs getPreferencesResId and descriptionRes
    * backs getNumber.
    */
   public final int titleRes;
   public final BasePreferenceFragment[] steps;
   public final int descriptionRes;

   @Override
   public int getNumber() {
      return this.descriptionRes;
   }

   @Override
   public BasePreferenceFragment[] getFragments() {
      return this.steps;
   }

   @Override
   public int getPreferencesResId() {
      return this.titleRes;
   }

   public OnboardingScreen() {
      this.titleRes = StyleIds2.styleId6;
      // Each instance builds its own pair of pages, and getFragments returns this same array on
      // every call.
      this.steps = new BasePreferenceFragment[]{new ItemPickerPage(), new VolumeSettingScreen()};
      this.descriptionRes = ResourceIds25.breakId;
   }

   public static final class Factory {
      /**
       * Ignores the marker argument and delegates to the no-argument constructor.
       */
      public Factory(DefaultConstructorMarker constructorMarker) {
         this();
      }

      public final SettingsHostFragment create(FragmentActivity activity) {
         SettingsHostFragment navigator;
         // A null activity yields null and creates nothing; otherwise a host for this class is
         // created and shown in the activity.
         if (activity == null) {
            navigator = null;
         } else {
            navigator = SettingsHostFragment.Factory.newInstance(OnboardingScreen.class, null);
            navigator.showInActivity(activity);
         }

         return navigator;
      }

      public Factory() {
      }
   }
}
