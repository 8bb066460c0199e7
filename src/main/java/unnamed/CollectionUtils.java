/*
 * Helpers that add or remove elements of Java collections and lists in place. Predicate removal
 * takes one of two paths. RandomAccess lists are compacted by index in filterInPlace, and other
 * iterables go through iterator.remove in removeAllMatching. The boolean flag passed along says
 * which predicate result marks an element for removal. removeAllIf and removeAllIfList pass false,
 * so elements whose predicate returns false are the ones dropped.
 */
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
   public static <T> boolean removeAllArray(Collection<? super T> collection, T[] elements) {
      collection.getClass();
      elements.getClass();
      // An empty array returns false without calling removeAll.
      return !(elements.length == 0) && collection.removeAll(Arrays.asList(elements));
   }

   public static <T> boolean addAllArray(Collection<? super T> collection, T[] elements) {
      collection.getClass();
      elements.getClass();
      return collection.addAll(Arrays.asList(elements));
   }

   public static <T> boolean addAllIterable(Collection<? super T> collection, Iterable<? extends T> elements) {
      collection.getClass();
      elements.getClass();
      // A Collection goes to addAll in one call; any other Iterable is added item by item, and the
      // result is true if at least one add changed the collection.
      if (elements instanceof Collection) {
         return collection.addAll((Collection)elements);
      } else {
         boolean result = false;

         T item;
         for(Iterator<? extends T> iterator = elements.iterator(); iterator.hasNext(); result |= collection.add(item)) {
            item = iterator.next();
         }

         return result;
      }
   }

   public static final <T> boolean filterInPlace(List<T> list, UnaryFunction<? super T, Boolean> predicate, boolean predicateResultToRemove) {
      int writeIdx = 0;
      // The index loop below relies on cheap get and set, so lists without the RandomAccess marker
      // use iterator removal instead.
      if (!(list instanceof RandomAccess)) {
         list.getClass();
         return removeAllMatching(TypeIntrinsics.asMutableIterable(list), predicate, predicateResultToRemove);
      } else {
         int i;
         T element;
         int idx;
         if ((i = CollectionsKt.getLastIndex(list)) >= 0) {
            idx = 0;

            while(true) {
               element = list.get(idx);
               // Kept elements are copied down to writeIdx so survivors keep their order; e.g.
               // keep flags yes, no, yes copy index 2 to index 1 and leave writeIdx at 2.
               if (predicate.invoke(element).booleanValue() != predicateResultToRemove) {
                  if (writeIdx != idx) {
                     list.set(writeIdx, element);
                  }

                  ++writeIdx;
               }

               if (idx == i) {
                  break;
               }

               ++idx;
            }
         }

         // Slots from writeIdx onward hold stale copies; they are removed from the last index
         // downward, so each remove takes the current end and no index shifts.
         if (writeIdx < list.size()) {
            i = CollectionsKt.getLastIndex(list);
            if (writeIdx <= i) {
               idx = i;

               while(true) {
                  list.remove(idx);
                  if (idx == writeIdx) {
                     break;
                  }

                  --idx;
               }
            }

            return true;
         } else {
            // Every element was kept, so the list is unchanged.
            return false;
         }
      }
   }

   public static final <T> boolean removeAllMatching(Iterable<? extends T> iterable, UnaryFunction<? super T, Boolean> predicate, boolean resultToRemove) {
      boolean result = false;
      Iterator<? extends T> iterator = iterable.iterator();

      while(true) {
         while(iterator.hasNext()) {
            T item = iterator.next();
            // An item is removed when its predicate result equals resultToRemove; the iterator
            // must support remove, or Iterator.remove throws UnsupportedOperationException.
            if (predicate.invoke(item).booleanValue() == resultToRemove) {
               result = true;
               iterator.remove();
            }
         }

         return result;
      }
   }

   public static <T> boolean removeAllIf(Iterable<? extends T> iterable, UnaryFunction<? super T, Boolean> predicate) {
      iterable.getClass();
      predicate.getClass();
      return removeAllMatching(iterable, predicate, false);
   }

   public static <T> boolean removeAllIfList(List<T> list, UnaryFunction<? super T, Boolean> predicate) {
      list.getClass();
      predicate.getClass();
      return filterInPlace(list, predicate, false);
   }

   public static <T> T removeLast(List<T> list) {
      list.getClass();
      if (list.isEmpty()) {
         // Fails with NoSuchElementException on an empty list rather than an index error; the
         // OrNull variants return null instead.
         throw new NoSuchElementException("List is empty.");
      } else {
         return list.remove(CollectionsKt.getLastIndex(list));
      }
   }

   public static <T> T removeFirstOrNull(List<T> list) {
      list.getClass();
      return list.isEmpty() ? null : list.remove(0);
   }

   public static <T> T removeLastOrNull(List<T> list) {
      list.getClass();
      return list.isEmpty() ? null : list.remove(CollectionsKt.getLastIndex(list));
   }
}
