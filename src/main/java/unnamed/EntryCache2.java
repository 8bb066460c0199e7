/*
 * Maps each file's canonical path to a single EditTextWatcherRegistry that is created on first
 * request. All lookups go through the shared cache map, and every access to it happens under that
 * map's lock.
 */
package unnamed;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EntryCache2 {
      public static final EntryCache2 instance = new EntryCache2();
   public static final Map<String, EditTextWatcherRegistry> cache = new LinkedHashMap();

   public final EditTextWatcherRegistry get(File file) {
      // Keying by canonical path means that different path spellings of the same file share one
      // registry.
      return this.getOrCreate(FileUtils.getCanonicalPathOf(file));
   }

   public final EditTextWatcherRegistry getOrCreate(String key) {
      Map cache = EntryCache2.cache;
      EditTextWatcherRegistry result;
      // A quick locked read first. On a miss the map is checked again under the lock, so that two
      // racing callers cannot both insert a registry for the same key.
      synchronized (cache) {
         result = (EditTextWatcherRegistry)cache.get(key);
      }
      if (result != null) {
         return result;
      } else {
         synchronized (cache) {
            EditTextWatcherRegistry existing = (EditTextWatcherRegistry)cache.get(key);
            if (existing == null) {
               existing = new EditTextWatcherRegistry(key);
               cache.put(key, existing);
            }

            return existing;
         }
      }
   }
}
