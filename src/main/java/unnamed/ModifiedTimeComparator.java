package unnamed;

import java.util.Comparator;

// Orders items newest first
public final class ModifiedTimeComparator<T> implements Comparator {
  @Override
  public final int compare(Object t1, Object t2) {
    // The arguments are swapped for descending order. Items that are not Scrap throw
    // ClassCastException.
    return Long.compare(((Scrap)t2).getTimestamp(), ((Scrap)t1).getTimestamp());
  }
}
