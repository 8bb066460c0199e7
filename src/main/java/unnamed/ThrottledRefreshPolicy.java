/*
 * Decides whether auto night mode is on from the configured daily window, and checks at most once
 * per second. Mode 1 resets the throttle so the check runs right away. Each check works out the
 * milliseconds since local midnight and tests them against the configured start and end. It then
 * applies mode 2 when inside the window and mode 1 when outside it.
 */
package unnamed;

import android.os.SystemClock;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThrottledRefreshPolicy extends NightModeController {
      public static final Companion companion = new Companion(null);
   /**
    * Elapsed-realtime time of the last full check; zero forces the next check.
    */
   public long lastCheckTime;

   public ThrottledRefreshPolicy() {
      super(null);
   }

   @Override
   public boolean isNightModeSupported(int currentMode) {
      if (currentMode == 1) {
         this.lastCheckTime = 0L;
      }

      long currentTime = SystemClock.elapsedRealtime();
      // Calls within 1000 ms of the last check return false without applying anything. For
      // example, calls at 5000 and 5600 run the check only once.
      if (currentTime - this.lastCheckTime < 1000L) {
         return false;
      } else {
         this.lastCheckTime = currentTime;
         AppConfig settings = MmkvConfigStore.getPublicValue();
         long start = settings.getAutoNightThemeStart();
         long end = settings.getAutoNightThemeEnd();
         long now = System.currentTimeMillis();
         // Milliseconds since local midnight in the system zone. At 01:30 this gives 5,400,000.
         long clockTime = now - java.time.Instant.ofEpochMilli(now).atZone(java.time.ZoneId.systemDefault()).toLocalDate().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
         boolean isInRange = Ranges.isInRange$default(
                 clockTime,
                 start,
                 end,
                 end >= start,
                 false,
                 8,
                 null
         );
         return isInRange ? this.applyNightMode(2, 0L) : this.applyNightMode(1, 0L);
      }
   }

      public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
