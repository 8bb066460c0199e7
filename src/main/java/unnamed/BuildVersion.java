/*
 * Reads once, when the class loads, whether SDK_INT is 30 or higher.
 */
package unnamed;

import android.os.Build;

public final class BuildVersion {
   
   public static final boolean atLeastR = Build.VERSION.SDK_INT >= 30;
   
   public static final boolean isAtLeastR() {
      return atLeastR;
   }
}
