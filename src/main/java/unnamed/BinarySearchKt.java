/*
 * Binary search over a sorted int array, with a wrapper that turns a miss into its insertion
 * point.
 */
package unnamed;

public final class BinarySearchKt {
   public static final int indexOfSorted(SortedIntHolder holder, int oldValue) {
      holder.getClass();
      // Searches values() for oldValue + 1 over the first bounds().length slots; a miss returns
      // -(insertion point) - 1, and ~ turns that back into the insertion point, e.g. -3 becomes 2.
      int index = binarySearch(holder.values(), oldValue + 1, 0, holder.bounds().length);
      return index >= 0 ? index : ~index;
   }

   public static final int binarySearch(int[] array, int value, int fromIndex, int toIndex) {
      array.getClass();
      int low = fromIndex;
      int high = toIndex - 1;

      while (low <= high) {
         int mid = low + high >>> 1;
         int midVal = array[mid];
         if (midVal < value) {
            low = mid + 1;
         } else if (midVal <= value) {
            return mid;
         } else {
            high = mid - 1;
         }
      }

      return -low - 1;
   }
}
