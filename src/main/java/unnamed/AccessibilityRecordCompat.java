/*
 * Static helpers that pass scroll extents and a virtual source straight to the given
 * AccessibilityRecord. Each is a one-line delegate that adds no checks or conversions of its own.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {

   @Deprecated
   public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
      record.setMaxScrollX(maxScrollX);
   }

   @Deprecated
   public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
      record.setMaxScrollY(maxScrollY);
   }

   @Deprecated
   public static void setSource(AccessibilityRecord record, View source, int virtualDescendantId) {
      record.setSource(source, virtualDescendantId);
   }
}
