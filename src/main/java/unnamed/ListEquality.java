package unnamed;

public final class ListEquality {
  public static final <T> boolean equalsWith(SortedIntArrayMap<T> map, SortedIntArrayMap<T> obj) {
    int sizeA = map.size();
    if (obj != null && sizeA == obj.size()) {
      int index=-1;
      while (++index < sizeA) {
        if (map.keyAt(index) != obj.keyAt(index)) {
          return false;
        }
        if (!Objects2.equals(map.valueAt(index), obj.valueAt(index))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

}
