/*
 * Kotlin-style mutating helpers for collections and lists: removing by predicate, bulk add and
 * remove, and popping from either end. Predicate removal drops the elements whose result equals
 * callOn. Lists compact in place when they are RandomAccess and use iterator removal otherwise.
 * The bulk methods report whether anything changed, and the pop helpers return null or throw on an
 * empty list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import kotlin.jvm.functions.Function1;

public class MutableCollectionUtils extends BaseCollectionsKt {
   /**
    * Needs an iterator that supports remove; returns true if at least one element was removed.
    */
   public static final <T> boolean removeWhereMatching(Iterable<? extends T> iterable, Function1<? super T, Boolean> predicate, boolean callOn) {
      Iterator<? extends T> iterator = iterable.iterator();
      boolean result = false;

      while (iterator.hasNext()) {
         if (predicate.invoke(iterator.next()).booleanValue() == callOn) {
            iterator.remove();
            result = true;
         }
      }

      return result;
   }

   // Compacts the kept elements to the front, then trims the tail.
   public static final <T> boolean filterInPlace(List<T> list, Function1<? super T, Boolean> predicate, boolean callOn) {
      // Lists without fast index access use iterator removal, since repeated get and set calls
      // would be slow there.
      if (!(list instanceof RandomAccess)) {
         return removeWhereMatching(TypeCasts.asMutableIterable(list), predicate, callOn);
      }
      int lastIndex = ListIndices.lastIndex(list);
      int writeIndex;
      if (lastIndex >= 0) {
         int readIndex = 0;
         writeIndex = 0;
         while (true) {
            T element = list.get(readIndex);
            // Keeps elements whose result differs from callOn. For example, [1,2,3,4] with an
            // is-even predicate and callOn true writes 1 and 3 to slots 0 and 1, and writeIndex
            // ends at 2.
            if (predicate.invoke(element).booleanValue() != callOn) {
               if (writeIndex != readIndex) {
                  list.set(writeIndex, element);
               }
               writeIndex++;
            }
            if (readIndex == lastIndex) {
               break;
            }
            readIndex++;
         }
      } else {
         writeIndex = 0;
      }

      // Removes from the end back down to writeIndex, so nothing shifts; in the example, indices 3
      // and then 2 go, leaving [1,3].
      if (writeIndex < list.size()) {
         int removeIndex = ListIndices.lastIndex(list);
         if (writeIndex <= removeIndex) {
            while (true) {
               list.remove(removeIndex);
               if (removeIndex == writeIndex) {
                  return true;
               }
               removeIndex--;
            }
         }
         return true;
      }
      // Reached when every element was kept, including the empty list.
      return false;
   }

   public static <T> boolean addAllArray(Collection<? super T> collection, T[] elements) {
      return collection.addAll(ArrayUtils5.asList(elements));
   }

   /**
    * Collections go through one addAll call; other iterables are added one by one, and the result
    * is true if any add changed the target.
    */
   public static <T> boolean addAllIterable(Collection<? super T> collection, Iterable<? extends T> elements) {
      if (elements instanceof Collection) {
         return collection.addAll((Collection) elements);
      }
      boolean result = false;
      for (T element : elements) {
         if (collection.add(element)) {
            result = true;
         }
      }
      return result;
   }

   public static <T> boolean removeAllArray(Collection<? super T> collection, T[] elements) {
      // An empty array skips removeAll entirely and reports no change.
      boolean isEmpty = elements.length == 0;
      return !isEmpty && collection.removeAll(ArrayUtils5.asList(elements));
   }

   public static <T> boolean removeWhere(Iterable<? extends T> iterable, Function1<? super T, Boolean> predicate) {
      return removeWhereMatching(iterable, predicate, false);
   }

   public static <T> boolean removeWhereInList(List<T> list, Function1<? super T, Boolean> predicate) {
      return filterInPlace(list, predicate, false);
   }

   /**
    * Removes index 0, which shifts the remaining elements on array-backed lists.
    */
   public static <T> T removeFirstOrNull(List<T> list) {
      return list.isEmpty() ? null : list.remove(0);
   }

   public static <T> T removeLastOrNull(List<T> list) {
      return list.isEmpty() ? null : list.remove(ListIndices.lastIndex(list));
   }

   public static <T> T removeLast(List<T> list) {
      if (list.isEmpty()) {
         throw new NoSuchElementException("List is empty.");
      } else {
         return list.remove(ListIndices.lastIndex(list));
      }
   }
}
