/*
 * Finds the PlatformRegistry for the process: a static instance, when set, wins; otherwise one
 * DefaultPlatformRegistry is created lazily for each class loader.
 */
package unnamed;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class PlatformRegistry {
   public static PlatformRegistry instance;
   /**
    * Weak keys let an entry be dropped once its class loader is no longer strongly reachable.
    */
   public static Map<ClassLoader, PlatformRegistry> instances = new WeakHashMap<>();

   /**
    * Synchronized so two threads on the same loader cannot create two registries.
    */
   public static synchronized PlatformRegistry getInstance() {
      PlatformRegistry current = instance;
      if (current != null) {
         return current;
      }

      ClassLoader loader = ClassLoaderProvider.current();
      PlatformRegistry loaded = instances.get(loader);
      if (loaded == null) {
         loaded = new DefaultPlatformRegistry();
         instances.put(loader, loaded);
      }

      return loaded;
   }


   public abstract String fileToKey(File file);
}
