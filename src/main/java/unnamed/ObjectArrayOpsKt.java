/*
 * Helpers that treat a slice of an object array, given as offset and length, like a list:
 * comparing it with a List, hashing it, printing it and clearing it, plus array copy and
 * allocation. The short-named methods forward to the longer ones. No bounds are checked beyond the
 * array's own index checks.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ObjectArrayOpsKt {
   public static final <T> T[] copyOfArray(final T[] array, final int capacity) {
      return Arrays.copyOf(array, capacity);
   }

   public static final boolean listEquals(Object[] array, int offset, int length, List other) {
      return rangeEquals(array, offset, length, other);
   }

   public static final <E> void clearAt(E[] array, int index) {
      array[index] = null;
   }

   public static final <T> boolean rangeEquals(T[] array, int offset, int length, List<?> other) {
      // Sizes are compared first, so only the first length slots are read, and other must match
      // that size exactly.
      if (length != other.size()) {
         return false;
      } else {
         for(int i = 0; i < length; ++i) {
            if (!EqualityUtils.areEqual(array[offset + i], other.get(i))) {
               return false;
            }
         }

         return true;
      }
   }

   public static final int hashRange(Object[] array, int offset, int length) {
      return rangeHashCode(array, offset, length);
   }

   public static final <E> E[] newArray(int capacity) {
      E[] result;
      if (capacity >= 0) {
         result = (E[]) new Object[capacity];
      } else {
         // A negative capacity reaches Preconditions2.fail, and null is returned only if that call
         // returns.
         Preconditions2.fail("capacity must be non-negative.");
         return null;
      }

      return result;
   }

   public static final <E> void clearRange(E[] array, int fromIndex, int toIndex) {
      for(int i = fromIndex; i < toIndex; ++i) {
         clearAt(array, i);
      }

   }

   public static final <T> int rangeHashCode(T[] array, int offset, int length) {
      int hash = 1;

      for(int i = 0; i < length; ++i) {
         T element = array[offset + i];
         int elementHash = element != null ? element.hashCode() : 0;
         // Uses the same 31-based formula as List.hashCode, so a slice equal to a list hashes
         // alike: for element hashes 1 and 2, 1*31+1 = 32, then 32*31+2 = 994. A null counts as 0
         // and an empty slice gives 1.
         hash = hash * 31 + elementHash;
      }

      return hash;
   }

   public static final <T> String rangeToString(T[] array, int offset, int length, Collection<? extends T> outerContentToRemove) {
      StringBuilder sb = new StringBuilder(length * 3 + 2);
      sb.append("[");

      for(int i = 0; i < length; ++i) {
         if (i > 0) {
            sb.append(", ");
         }

         T element = array[offset + i];
         // Avoid endless recursion when the collection contains itself
         if (element == outerContentToRemove) {
            sb.append("(this Collection)");
         } else {
            sb.append(element);
         }
      }

      sb.append("]");
      return sb.toString();
   }

   public static final String toStringRange(Object[] array, int offset, int length, Collection collection) {
      return rangeToString(array, offset, length, collection);
   }
}
