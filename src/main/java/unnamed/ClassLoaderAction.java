/*
 * A PrivilegedAction whose run loads the class with the given name through the given loader.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class ClassLoaderAction implements PrivilegedAction {
   public final String name;
   public final ClassLoader loader;

   public ClassLoaderAction(String name, ClassLoader loader) {
      this.name = name;
      this.loader = loader;
   }

   @Override
   public Object run() {
      // Returns whatever Log2.loadClass produces, typed as Object.
      return Log2.loadClass(this.name, this.loader);
   }
}
