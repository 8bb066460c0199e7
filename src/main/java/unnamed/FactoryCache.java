/*
 * Lazily creates and caches one instance per class. It tries the factory first and falls back to
 * reflective construction.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class FactoryCache<T extends Router> implements Provider10<T> {
   public final Factory3<T> factory;
   public final Map<Class<T>, T> cache;

   public FactoryCache(Factory3<T> factory) {
      this.factory = factory;
      this.cache = new ArrayMap<>();
   }

   @Override
   public void onCreate(Router service, LazyInstance<T> refOwner) {
      Provider10.super.onCreate(service, refOwner);
   }

   @Override
   public T getOrCreate(Class<T> cls, LazyInstance<T> refOwner) {
      // Example: the first call for a class misses the cache, builds an instance, passes it to
      // onCreate and stores it. Later calls with that class return the stored object without
      // calling onCreate again.
      Map<Class<T>, T> cache = this.cache;
      Object instance = cache.get(cls);
      if (instance == null) {
         Factory3<T> factory = this.factory;
         Router created;
         if (factory != null) {
            created = factory.create(cls);
            instance = created;
            if (instance == null) {
               created = ReflectUtils.newInstanceOrNull(cls);
               instance = created;
            }
         } else {
            created = ReflectUtils.newInstanceOrNull(cls);
            instance = created;
         }

         // When both the factory and reflection give null, Errors3.fail is called and nothing is
         // cached.
         if (instance == null) {
            Errors3.fail("Required value was null.");
            return null;
         }

         this.onCreate(created, refOwner);
         ((Map) cache).put(cls, instance);
      }

      return (T)instance;
   }
}
