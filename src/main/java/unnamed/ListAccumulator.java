/*
 * Accumulates elements into a compact holder: null for none, the bare element for one, and an
 * ArrayList for two or more.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ListAccumulator<E> {
   @Nullable
   public static final Object addToList(@Nullable Object acc, Object element) {
      // Example: null plus a gives a; a plus b gives a new list [a, b]; adding c then appends to
      // that list in place.
      if (acc == null) {
         return toResult(element);
      } else if (acc instanceof ArrayList) {
         ((ArrayList) acc).add(element);
         return toResult(acc);
      } else {
         ArrayList list = new ArrayList(4);
         list.add(acc);
         list.add(element);
         return toResult(list);
      }
   }

   /**
    * Mask bit 1 replaces value with null; toResult returns its argument unchanged.
    */
   public static Object toResultDefault(Object value, final int mask, final DefaultConstructorMarker marker) {
      if ((mask & 1) != 0) {
         value = null;
      }

      return toResult(value);
   }

   @Nullable
   public static <E> Object toResult(@Nullable Object value) {
      return value;
   }
}
