/*
 * Base comparator ordering elements by the double each subclass computes in getSortValue,
 * ascending unless setDescending(true) was called.
 */
package unnamed;

import java.util.Comparator;

public abstract class DoubleKeyComparator<T> implements Comparator<T> {
         public boolean descending;

         public abstract double getSortValue(T given);

         @Override
         public int compare(T given, T inaff) {
                  // Double.compare sorts NaN after every number and -0.0 before 0.0; descending
                  // only flips the sign of that result.
                  int compareResult = Double.compare(getSortValue(given), getSortValue(inaff));
                  return descending ? -compareResult : compareResult;
         }

         public final void setDescending(boolean isDescending) {
                  descending = isDescending;
         }
}
