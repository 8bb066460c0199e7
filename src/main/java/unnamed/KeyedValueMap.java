/*
 * A HashMap keyed by strings that can be iterated over its keys and can hand out its keys or
 * values as new lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class KeyedValueMap<T> extends HashMap<String, T> implements Iterable<String> {
   /**
    * Returns a new ArrayList, so changing the list does not touch the map.
    */
   public List<T> getValuesList() {
      Collection values = this.values();
      List list;
      if (values == null) {
         list = new ArrayList();
      } else {
         list = new ArrayList(values);
      }

      return list;
   }

   @Override
   public Iterator<String> iterator() {
      // Iterates a snapshot list of the keys, so changing the map during iteration leaves the loop
      // unaffected, and the iterator's remove does not delete map entries.
      return this.getKeyList().iterator();
   }

   public List<String> getKeyList() {
      Set keys = this.keySet();
      List list;
      if (keys == null) {
         list = new ArrayList();
      } else {
         list = new ArrayList(keys);
      }

      return list;
   }
}
