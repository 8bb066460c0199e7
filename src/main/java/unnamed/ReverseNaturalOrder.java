/*
 * Singleton comparator that sorts in descending order by calling b.compareTo(a); null arguments
 * throw NullPointerException, and reversed hands back NaturalOrderComparator.
 */
package unnamed;

import java.util.Comparator;

public final class ReverseNaturalOrder implements Comparator<Comparable<Object>> {
  public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();
  public int compare(Comparable a, Comparable b) {
    a.getClass();
    b.getClass();
    return b.compareTo(a);
  }

  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator)NaturalOrderComparator.INSTANCE;
  }
}
