/*
 * Map from Long ids to TreeConnection objects in which each of the four methods holds one
 * ReentrantLock around its access to the map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class SyncItemMap {
   public ReentrantLock lock = new ReentrantLock();
   public Map<Long, TreeConnection> items = new HashMap<>();

   public TreeConnection removeItem(Long id) {
      this.lock.lock();

      TreeConnection removed;
      try {
         // Yields null when no item has this id.
         removed = this.items.remove(id);
      } finally {
         this.lock.unlock();
      }

      return removed;
   }

   public Collection<TreeConnection> getAllItems() {
      this.lock.lock();

      ArrayList<TreeConnection> all;
      try {
         // Copies the values while locked, so callers can iterate the returned list while other
         // threads change the map.
         all = new ArrayList<>(this.items.values());
      } finally {
         this.lock.unlock();
      }

      return all;
   }

   public TreeConnection getItem(Long id) {
      this.lock.lock();

      TreeConnection item;
      try {
         item = this.items.get(id);
      } finally {
         this.lock.unlock();
      }

      return item;
   }

   public void putItem(Long id, TreeConnection item) {
      this.lock.lock();

      try {
         // An existing item under the same id is replaced.
         this.items.put(id, item);
      } finally {
         this.lock.unlock();
      }

   }
}
