/*
 * Sorts comparables largest first by swapping the compareTo arguments.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseNaturalComparator implements Comparator<Comparable<Object>> {
   public static final ReverseNaturalComparator INSTANCE = new ReverseNaturalComparator();

   @Override
   public int compare(Comparable<Object> first, Comparable<Object> second) {
      // With 2 and 5, 5.compareTo(2) is positive, so 2 sorts after 5.
      return second.compareTo(first);
   }

   // Reversing the reverse order gives the natural order
   @Override
   public final Comparator<Comparable<Object>> reversed() {
      return (Comparator<Comparable<Object>>) (Comparator) NaturalComparator.INSTANCE;
   }
}
