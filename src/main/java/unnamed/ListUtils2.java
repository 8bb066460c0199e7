/*
 * Static helpers that compare an ItemList with any List element by element, and find the first
 * position holding a given key. Element comparison uses equality, not identity.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ListUtils2 {
   public static boolean listEquals(ItemList a, Object b) {
      if (b == a) {
         return true;
      } else if (!(b instanceof List)) {
         return false;
      } else {
         List otherList = (List)b;
         int size = a.size();
         if (size != otherList.size()) {
            return false;
         } else {
            // RandomAccess lists are read by index; any other list is walked in step with
            // iterators, so each element of a sequential list is reached once instead of through
            // repeated get calls.
            if (otherList instanceof RandomAccess) {
               for(int ix = 0; ix < size; ++ix) {
                  if (!Objects.equals(a.get(ix), otherList.get(ix))) {
                     return false;
                  }
               }

               return true;
            } else {
               Iterator iterator = a.iterator();
               Iterator otherIterator = otherList.iterator();

               while (iterator.hasNext()) {
                  if (!otherIterator.hasNext()) {
                     return false;
                  }

                  if (!Objects.equals(iterator.next(), otherIterator.next())) {
                     return false;
                  }
               }

               // Running out of this list while the other still has elements also means the lists
               // differ, even though their sizes matched above.
               return !otherIterator.hasNext();
            }
         }
      }
   }

   public static int indexOfItem(ItemList list, Object key) {
      int size = list.size();

      for(int ix = 0; ix < size; ++ix) {
         // key.equals is called on the key, so a null key throws NullPointerException instead of
         // matching a null element. The first match wins, and -1 means no element was equal.
         if (key.equals(list.get(ix))) {
            return ix;
         }
      }

      return -1;
   }
}
