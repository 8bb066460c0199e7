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
         List list2 = (List)b;
         int size = a.size();
         if (size != list2.size()) {
            return false;
         } else {
            // Indexes the other list only when it is RandomAccess. Otherwise both lists are walked
            // with iterators, so linked lists are not scanned once per element.
            if (list2 instanceof RandomAccess) {
               for(int ix = 0; ix < size; ++ix) {
                  if (!Objects.equals(a.get(ix), list2.get(ix))) {
                     return false;
                  }
               }

               return true;
            } else {
               Iterator it1 = a.iterator();
               Iterator it2 = list2.iterator();

               while (it1.hasNext()) {
                  if (!it2.hasNext()) {
                     return false;
                  }

                  if (!Objects.equals(it1.next(), it2.next())) {
                     return false;
                  }
               }

               // Sizes already matched, but this still fails if the second iterator yields extra
               // elements.
               return !it2.hasNext();
            }
         }
      }
   }

   public static int indexOfItem(ItemList list, Object key) {
      int size = list.size();

      for(int ix = 0; ix < size; ++ix) {
         // A null key throws NullPointerException. The key's equals decides, and the first match
         // wins.
         if (key.equals(list.get(ix))) {
            return ix;
         }
      }

      return -1;
   }
}
