/*
 * Static readers of Android device state: SDK level, milliseconds since boot and network country
 * code, plus a shared concurrent map and an enum of two memory kinds.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.util.concurrent.ConcurrentHashMap;

public class DeviceInfo3 {
   public static int getSdkInt() {
      return Build.VERSION.SDK_INT;
   }

   public static long getElapsedRealtime() {
      return SystemClock.elapsedRealtime();
   }

   /**
    * Returns an empty string when AppContexts has no context; otherwise asks the "phone" system
    * service, which yields the TelephonyManager.
    */
   public static String getNetworkCountry() {
      String country;
      if (AppContexts.getContext() == null) {
         country = "";
      } else {
         TelephonyManager telephonyManager = (TelephonyManager) AppContexts.getContext().getSystemService("phone");
         country = telephonyManager.getNetworkCountryIso();
      }

      return country;
   }

   public static ConcurrentHashMap<String, Boolean> networkCache = new ConcurrentHashMap<>();

   public enum MemoryKind {
      TOTAL_MEMORY,
      FREE_MEMORY;

      /**
       * Builds a new array on each call, so changing it affects no other caller.
       */
      public static DeviceInfo3.MemoryKind[] allValues() {
         return new DeviceInfo3.MemoryKind[]{TOTAL_MEMORY, FREE_MEMORY};
      }
   }
}
