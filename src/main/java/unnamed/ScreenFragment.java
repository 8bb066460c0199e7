/*
 * Screen definition with a fixed resource id and a single preference plugin; the companion's
 * launch starts it through ScreenLauncher.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScreenFragment extends BaseScreen2 {
   public static final ScreenFragment.Companion Companion = new ScreenFragment.Companion(null);
   public final int screenId = ResourceIds.styleId4;
   public final BasePreferenceFragment[] plugins = new BasePreferenceFragment[]{new DefaultPreferenceFragment()};

   @Override
   public BasePreferenceFragment[] getPlugins() {
      // Returns the same array on each call, so changes a caller makes persist in this screen.
      return plugins;
   }

   @Override
   public int getScreenId() {
      return screenId;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void launch(FragmentActivity activity) {
         // A null activity makes launch do nothing rather than fail.
         if (activity == null) {
            return;
         }

         ScreenLauncher.Companion.createWithDefaults(ScreenLauncher.companion, ScreenFragment.class, null, 2, null).start(activity);
      }
   }
}
