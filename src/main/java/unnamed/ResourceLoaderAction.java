/*
 * PrivilegedAction that opens a named resource as a stream from the given loader, or from the
 * system loader when the loader is null; it yields null if the resource isn't found.
 */
package unnamed;

import java.security.PrivilegedAction;

public final class ResourceLoaderAction implements PrivilegedAction {
  public final ClassLoader loader;
  public final String name;

  public ResourceLoaderAction(ClassLoader loader, String name) {
    this.loader = loader;
    this.name = name;
  }

  @Override
  public Object run() {
    return this.loader != null
        ? this.loader.getResourceAsStream(this.name)
        : ClassLoader.getSystemResourceAsStream(this.name);
  }
}
