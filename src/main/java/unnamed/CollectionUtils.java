package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.TypeIntrinsics;

public class CollectionUtils {
   public static <T> boolean removeAllArray(Collection<? super T> $this$removeAll, T[] elements) {
      $this$removeAll.getClass();
      elements.getClass();
      // An empty array returns false without calling removeAll.
      return !(elements.length == 0) && $this$removeAll.removeAll(Arrays.asList(elements));
   }

   public static <T> boolean addAllArray(Collection<? super T> $this$addAll, T[] elements) {
      $this$addAll.getClass();
      elements.getClass();
      return $this$addAll.addAll(Arrays.asList(elements));
   }

   public static <T> boolean addAllIterable(Collection<? super T> $this$addAll, Iterable<? extends T> elements) {
      $this$addAll.getClass();
      elements.getClass();
      // A Collection is added in one addAll call; other iterables are added one by one, and the
      // result is true if any add changed the target.
      if (elements instanceof Collection) {
         return $this$addAll.addAll((Collection)elements);
      } else {
         boolean result = false;

         T item;
         for(Iterator<? extends T> iterator = elements.iterator(); iterator.hasNext(); result |= $this$addAll.add(item)) {
            item = iterator.next();
         }

         return result;
      }
   }

   /**
    * Keeps elements whose predicate result differs from predicateResultToRemove, moving them to
    * the front in order and then trimming the tail. Lists without random access use iterator
    * removal instead.
    */
   public static final <T> boolean filterInPlace(List<T> $this$filterInPlace, UnaryFunction<? super T, Boolean> predicate, boolean predicateResultToRemove) {
      int writeIdx = 0;
      if (!($this$filterInPlace instanceof RandomAccess)) {
         $this$filterInPlace.getClass();
         return removeAllMatching(TypeIntrinsics.asMutableIterable($this$filterInPlace), predicate, predicateResultToRemove);
      } else {
         int i;
         T element;
         int idx;
         // For an empty list the loop is skipped and writeIdx stays 0.
         if ((i = CollectionsKt.getLastIndex($this$filterInPlace)) >= 0) {
            idx = 0;

            while(true) {
               element = $this$filterInPlace.get(idx);
               if (predicate.invoke(element).booleanValue() != predicateResultToRemove) {
                  // Skips the write while no element has been dropped yet, since the element is
                  // already in place.
                  if (writeIdx != idx) {
                     $this$filterInPlace.set(writeIdx, element);
                  }

                  ++writeIdx;
               }

               if (idx == i) {
                  break;
               }

               ++idx;
            }
         }

         // The tail is removed from the last index backwards so no remaining element shifts; size
         // 5 with writeIdx 2 removes 4, 3, then 2.
         if (writeIdx < $this$filterInPlace.size()) {
            i = CollectionsKt.getLastIndex($this$filterInPlace);
            if (writeIdx <= i) {
               idx = i;

               while(true) {
                  $this$filterInPlace.remove(idx);
                  if (idx == writeIdx) {
                     break;
                  }

                  --idx;
               }
            }

            return true;
         } else {
            return false;
         }
      }
   }

   public static final <T> boolean removeAllMatching(Iterable<? extends T> $this$removeAllMatching, UnaryFunction<? super T, Boolean> predicate, boolean resultToRemove) {
      boolean result = false;
      Iterator<? extends T> iterator = $this$removeAllMatching.iterator();

      while(true) {
         while(iterator.hasNext()) {
            T item = iterator.next();
            if (predicate.invoke(item).booleanValue() == resultToRemove) {
               result = true;
               iterator.remove();
            }
         }

         return result;
      }
   }

   public static <T> boolean removeAllIf(Iterable<? extends T> $this$removeAll, UnaryFunction<? super T, Boolean> predicate) {
      $this$removeAll.getClass();
      predicate.getClass();
      // With false, elements whose predicate returns false are removed and elements returning true
      // stay.
      return removeAllMatching($this$removeAll, predicate, false);
   }

   public static <T> boolean removeAllIfList(List<T> $this$removeAll, UnaryFunction<? super T, Boolean> predicate) {
      $this$removeAll.getClass();
      predicate.getClass();
      // Same rule as removeAllIf, but compacts random-access lists in place.
      return filterInPlace($this$removeAll, predicate, false);
   }

   public static <T> T removeLast(List<T> $this$removeLast) {
      $this$removeLast.getClass();
      if ($this$removeLast.isEmpty()) {
         // Throws on an empty list, unlike the OrNull variants, which return null.
         throw new NoSuchElementException("List is empty.");
      } else {
         return $this$removeLast.remove(CollectionsKt.getLastIndex($this$removeLast));
      }
   }

   public static <T> T removeFirstOrNull(List<T> $this$removeFirstOrNull) {
      $this$removeFirstOrNull.getClass();
      return $this$removeFirstOrNull.isEmpty() ? null : $this$removeFirstOrNull.remove(0);
   }

   public static <T> T removeLastOrNull(List<T> $this$removeLastOrNull) {
      $this$removeLastOrNull.getClass();
      return $this$removeLastOrNull.isEmpty() ? null : $this$removeLastOrNull.remove(CollectionsKt.getLastIndex($this$removeLastOrNull));
   }
}
