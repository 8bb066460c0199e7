/*
 * Reads the device maker in lower case and tests it for one maker.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public class DeviceManufacturer {
   public static String getManufacturer() {
      String manufacturer = Build.MANUFACTURER;
      // The English locale keeps case mapping fixed, and a null maker becomes the empty string.
      return manufacturer != null ? manufacturer.toLowerCase(Locale.ENGLISH) : "";
   }

   public static boolean isMeizu() {
      return getManufacturer().equals("meizu");
   }
}
