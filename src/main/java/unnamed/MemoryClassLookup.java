/*
 * Tries once, during class initialization, to load libcore.io.Memory by name, and keeps the Class,
 * or null if it can't be loaded.
 */
package unnamed;

public final class MemoryClassLookup {
    public static final Class<?> MEMORY_CLASS;
    public static final boolean SUPPORTED = false;

    static {
        MEMORY_CLASS = loadClassOrNull("libcore.io.Memory");
    }

    /**
     * Catches every Throwable, so a missing class or a linkage or initializer error all give null.
     */
    public static <T> Class<T> loadClassOrNull(String name) {
        try {
            return (Class<T>) Class.forName(name);
        } catch (Throwable unused) {
            return null;
        }
    }

    public static Class<?> getMemoryClass() {
        return MEMORY_CLASS;
    }

    public static boolean isSUPPORTED() {
        return true;
    }
}
