/*
 * When the class loads, it checks whether two named classes can be loaded. It combines those
 * results with a mutable override into one test-environment check.
 */
package unnamed;

public final class ClassProbe {
    public final static Class<?> memeoryClass ;
    public static boolean force = false;
    public final static boolean ROBOELETRIC;


    static {
        memeoryClass = attemptClassLoad("libcore.io.Memory");
        ROBOELETRIC = force ? false :  attemptClassLoad("org.robolectric.Robolectric") != null;
    }

    /**
     * Catching Throwable means a missing class or a linkage failure returns null instead of
     * propagating.
     */
    public static <T> Class<T> attemptClassLoad(String className) {
        try {
            return (Class<T>) Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Class<?> getMemeoryClass() {
        return memeoryClass;
    }

    /**
     * Returns true when forced, or when the libcore.io.Memory lookup succeeded and the Robolectric
     * lookup failed; && binds tighter than ||.
     */
    public static boolean isUnderTest() {
        return force ||  memeoryClass != null && !ROBOELETRIC;
    }
}
