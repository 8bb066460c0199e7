/*
 * Reports the SDK extension version, returning 0 below API level 30 and otherwise asking
 * SdkExtensions through the nested Holder.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;
import org.jetbrains.annotations.NotNull;

public final class SdkVersion {

   @NotNull
   public static final SdkVersion INSTANCE = new SdkVersion();

   public final int getExtensionVersion() {
      if (Build.VERSION.SDK_INT >= 30) {
         return Holder.INSTANCE.getVersion();
      } else {
         return 0;
      }
   }

   /**
    * Holder is reached only after the level check, so SdkExtensions is called only on API 30 and
    * above.
    */
   @RequiresApi(30)
   public static final class Holder {
      public static final SdkVersion.Holder INSTANCE = new SdkVersion.Holder();

      @DoNotInline
      public final int getVersion() {
         return SdkExtensions.getExtensionVersion(1000000);
      }
   }
}
