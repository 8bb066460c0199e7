/*
 * Orders Scrap items newest first by passing their timestamps to compareValues in swapped order.
 */
package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class DescendingComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((Scrap) second).getTimestamp(), ((Scrap) first).getTimestamp());
   }
}
