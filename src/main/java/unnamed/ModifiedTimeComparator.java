package unnamed;

import java.util.Comparator;

// Orders items newest first
public final class ModifiedTimeComparator<T> implements Comparator {
  @Override
  public final int compare(Object t1, Object t2) {
    // The arguments are swapped for descending order. Items that are not FileItem3 throw
    // ClassCastException.
    return LongComparators.compare(((FileItem3)t2).getTimestamp(), ((FileItem3)t1).getTimestamp());
  }
}
