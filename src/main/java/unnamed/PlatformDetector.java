/*
 * Probes at class load for two classes by name and records the results in static fields.
 */
package unnamed;

public final class PlatformDetector {
  public static boolean robolectricForced;
  
  public static final Class<?> memoryClass;
  
  public static final boolean useUnsafe;
  
  public static Class<?> getMemoryClass() {
    return memoryClass;
  }
  
  public static boolean isUnsafeAvailable() {
    // Returns true when robolectricForced is set, or when libcore.io.Memory loaded and useUnsafe
    // is false.
    return !(!robolectricForced && (memoryClass == null || useUnsafe));
  }
  
  static {
    boolean detected;
    Class<?> clazz = loadClass("libcore.io.Memory");
    memoryClass = clazz;
    // useUnsafe becomes true when the Robolectric class loads and robolectricForced is not set at
    // this point.
    if (!robolectricForced && loadClass("org.robolectric.Robolectric") != null) {
      detected = true;
    } else {
      detected = false;
    } 
    useUnsafe = detected;
  }
  
  public static <T> Class<T> loadClass(String className) {
    try {
      // Any failure, including linkage errors, gives null instead of throwing.
      return (Class<T>) Class.forName(className);
    } catch (Throwable e) {
      return null;
    } 
  }
}
