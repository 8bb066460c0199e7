/*
 * Creates a class loader for an APK path that searches the APK before the parent.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderFactory {
  public static DelegateLastClassLoader createLoader(String apkPath, ClassLoader parentLoader) {
    return new DelegateLastClassLoader(apkPath, parentLoader);
  }
}
