/*
 * Throws BadParcelableException that reports the unread size left in a parcel.
 */
package unnamed;

import android.os.BadParcelableException;

public final class ParcelDataChecker {
   public static void throwUnconsumed(int unreadSize) {
      throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unreadSize);
   }
}
