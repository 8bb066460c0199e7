package unnamed;

public final class ListEquality {
  public static final <T> boolean equalsWith(SortedIntArrayMap<T> $this$equalsWith, SortedIntArrayMap<T> obj) {
    int sizeA = $this$equalsWith.size();
    if (obj != null && sizeA == obj.size()) {
      int index=-1;
      while (++index < sizeA) {
        if ($this$equalsWith.keyAt(index) != obj.keyAt(index)) {
          return false;
        }
        if (!Objects2.equals($this$equalsWith.valueAt(index), obj.valueAt(index))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

}
