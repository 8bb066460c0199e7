/*
 * Compares two SortedIntArrayMaps entry by entry: they are equal only when other is non-null, the
 * sizes match, and each index holds the same int key and values equal by Objects2.equals.
 */
package unnamed;

public final class ListEquality {
  public static final <T> boolean equalsWith(SortedIntArrayMap<T> map, SortedIntArrayMap<T> other) {
    int sizeA = map.size();
    if (other != null && sizeA == other.size()) {
      int index=-1;
      while (++index < sizeA) {
        if (map.keyAt(index) != other.keyAt(index)) {
          return false;
        }
        if (!Objects2.equals(map.valueAt(index), other.valueAt(index))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

}
