/*
 * Returns one shared instance for equal strings by caching interned copies. Once the cache holds
 * 180 entries, it is emptied all at once rather than evicting single entries.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class StringPool extends ConcurrentHashMap<String, String> {
   private static final long serialVersionUID = 1L;
   public static final StringPool instance;
   public final Object lock = new Object();

   public String canonicalize(String string) {
      String cached = this.get(string);
      if (cached != null) {
         return cached;
      } else {
         if (this.size() >= 180) {
            Object monitor = this.lock;
            synchronized (monitor) {
               // Rechecked under the lock so that threads that raced past the first check clear
               // the map only once.
               if (this.size() >= 180) {
                  this.clear();
               }
            }
         }

         String interned = string.intern();
         this.put(interned, interned);
         return interned;
      }
   }

   public StringPool() {
      super(180, 0.8F, 4);
   }

   static {
      instance = new StringPool();
   }
}
