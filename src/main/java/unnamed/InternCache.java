/*
 * Process-wide bounded cache that maps each string to its JVM-interned copy, so repeated calls
 * skip String.intern.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class InternCache extends ConcurrentHashMap<String, String>
{
   private static final long serialVersionUID = 1L;

   public static final InternCache instance = new InternCache();

   public final Object lock = new Object();

   public InternCache()
   {
      super(180, 0.8f, 4);
   }

   public String intern(String value)
   {
      String result = this.get(value);
      if (result != null)
         return result;

      // When 180 entries are reached, the whole map is cleared rather than evicting single
      // entries. Rechecking the size under the lock stops concurrent callers from clearing twice.
      if (this.size() >= 180)
      {
         synchronized (this.lock)
         {
            if (this.size() >= 180)
               this.clear();
         }
      }

      result = value.intern();
      this.put(result, result);
      return result;
   }

}
