/*
 * Static helpers over System.arraycopy and java.util.Arrays that copy, fill and sort ranges of
 * object and primitive arrays. Each WithDefaults method reads bits of its mask, replaces the
 * chosen range arguments with defaults (zero or the array length), then calls the matching plain
 * ranged method. Those plain methods do the actual work. The copyOfRange variants check toIndex
 * against the length before allocating a new array. The other copy methods write into a
 * destination the caller supplies and return it.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

public class ArrayUtils3 {
   /**
    * Copies endIndex - startIndex elements; for startIndex 2 and endIndex 5, source[2..4] lands at
    * destination[destinationOffset..destinationOffset+2]. Returns the destination it was given,
    * not a new array.
    */
   public static long[] copyLongRange(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
      java.lang.System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
      return destination;
   }

   /**
    * Same ranged copy for object arrays; System.arraycopy behaves as if copying through a
    * temporary buffer, so source and destination may be one array with overlapping ranges.
    */
   public static <T> T[] copyRange(T[] source, T[] destination, int destinationOffset, int startIndex, int endIndex) {
      java.lang.System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
      return destination;
   }

   // Bits of mask choose which arguments take their default values.
   public static byte[] copyBytesWithDefaults(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
      // Bit 2 resets destinationOffset, bit 4 resets startIndex and bit 8 sets endIndex; mask 12
      // with offset 3 copies the whole source into destination from index 3.
      if ((mask & 2) != 0) {
         destinationOffset = 0;
      }

      if ((mask & 4) != 0) {
         startIndex = 0;
      }

      if ((mask & 8) != 0) {
         endIndex = source.length;
      }

      return copyBytesRange(source, destination, destinationOffset, startIndex, endIndex);
   }

   // Bits of mask choose which arguments take their default values.
   public static int[] copyIntsWithDefaults(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
      // Same bit layout as the byte variant: mask 14 copies all of source to the start of
      // destination.
      if ((mask & 2) != 0) {
         destinationOffset = 0;
      }

      if ((mask & 4) != 0) {
         startIndex = 0;
      }

      if ((mask & 8) != 0) {
         endIndex = source.length;
      }

      return copyIntsRange(source, destination, destinationOffset, startIndex, endIndex);
   }

   public static final <T> void sortArray(T[] array) {
      // Arrays of length 0 or 1 skip the sort call; longer ones need mutually Comparable elements
      // or Arrays.sort throws ClassCastException.
      if (array.length > 1) {
         java.util.Arrays.sort(array);
      }

   }

   public static <T> List<T> asList(T[] array) {
      // The list is fixed-size and backed by the array, so set writes through to it while add or
      // remove throws UnsupportedOperationException.
      return java.util.Arrays.asList(array);
   }

   public static <T> void sortWith(T[] array, Comparator<? super T> comparator) {
      if (array.length > 1) {
         java.util.Arrays.sort(array, comparator);
      }

   }

   // Bits of mask choose which arguments take their default values.
   public static Object[] copyObjectsWithDefaults(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
      if ((mask & 2) != 0) {
         destinationOffset = 0;
      }

      if ((mask & 4) != 0) {
         startIndex = 0;
      }

      if ((mask & 8) != 0) {
         endIndex = source.length;
      }

      return copyRange(source, destination, destinationOffset, startIndex, endIndex);
   }

   public static byte[] copyBytesRange(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
      java.lang.System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
      return destination;
   }

   public static final void fillLongs(long[] array, long element, int fromIndex, int toIndex) {
      java.util.Arrays.fill(array, fromIndex, toIndex, element);
   }

   public static <T> void fillRange(T[] array, T element, int fromIndex, int toIndex) {
      java.util.Arrays.fill(array, fromIndex, toIndex, element);
   }

   public static final void fillBooleans(boolean[] array, boolean element, int fromIndex, int toIndex) {
      java.util.Arrays.fill(array, fromIndex, toIndex, element);
   }

   // Bits of mask choose which arguments take their default values.
   public static void fillIntsWithDefaults(int[] array, int element, int fromIndex, int toIndex, int mask, Object marker) {
      // In the fill variants bit 2 resets fromIndex to 0 and bit 4 sets toIndex to array.length,
      // so mask 6 fills the whole array with element.
      if ((mask & 2) != 0) {
         fromIndex = 0;
      }

      if ((mask & 4) != 0) {
         toIndex = array.length;
      }

      fillInts(array, element, fromIndex, toIndex);
   }

   // Bits of mask choose which arguments take their default values.
   public static void fillLongsWithDefaults(long[] array, long element, int fromIndex, int toIndex, int mask, Object marker) {
      if ((mask & 2) != 0) {
         fromIndex = 0;
      }

      if ((mask & 4) != 0) {
         toIndex = array.length;
      }

      fillLongs(array, element, fromIndex, toIndex);
   }

   public static byte[] copyBytesOfRange(byte[] array, int fromIndex, int toIndex) {
      // Arrays.copyOfRange pads past the end with zeros instead of failing, so this check makes a
      // toIndex beyond the length throw instead.
      checkToIndex(toIndex, array.length);
      return java.util.Arrays.copyOfRange(array, fromIndex, toIndex);
   }

   // Bits of mask choose which arguments take their default values.
   public static void fillObjectsWithDefaults(Object[] array, Object element, int fromIndex, int toIndex, int mask, Object marker) {
      if ((mask & 2) != 0) {
         fromIndex = 0;
      }

      if ((mask & 4) != 0) {
         toIndex = array.length;
      }

      fillRange(array, element, fromIndex, toIndex);
   }

   public static int[] copyIntsRange(int[] source, int[] destination, int destinationOffset, int startIndex, int endIndex) {
      java.lang.System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
      return destination;
   }

   public static <T> T[] copyOfRange(T[] array, int fromIndex, int toIndex) {
      checkToIndex(toIndex, array.length);
      // Arrays.copyOfRange keeps the runtime component type of array, so the cast back to T[]
      // matches what the caller passed.
      Object[] copy = java.util.Arrays.copyOfRange(array, fromIndex, toIndex);
      return (T[])copy;
   }

   // Bits of mask choose which arguments take their default values.
   public static void fillBooleansWithDefaults(boolean[] array, boolean element, int fromIndex, int toIndex, int mask, Object marker) {
      if ((mask & 2) != 0) {
         fromIndex = 0;
      }

      if ((mask & 4) != 0) {
         toIndex = array.length;
      }

      fillBooleans(array, element, fromIndex, toIndex);
   }

   public static final void fillInts(int[] array, int element, int fromIndex, int toIndex) {
      java.util.Arrays.fill(array, fromIndex, toIndex, element);
   }

   /**
    * Throws only when toIndex exceeds size; toIndex equal to size passes, and negative or reversed
    * indices are left to Arrays.copyOfRange.
    */
   private static void checkToIndex(int toIndex, int size) {
      if (toIndex > size) {
         throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
      }
   }
}
