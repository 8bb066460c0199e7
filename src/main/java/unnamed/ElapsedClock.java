/*
 * Reports time as milliseconds since boot from SystemClock.elapsedRealtime, not as wall-clock
 * time.
 */
package unnamed;

import android.os.SystemClock;

public class ElapsedClock implements Timestamped2 {
   @Override
   public long getTimeMillis() {
      return SystemClock.elapsedRealtime();
   }
}
