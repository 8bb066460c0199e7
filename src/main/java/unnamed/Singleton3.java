/*
 * Holds one instance with no state, created eagerly when the class initializes.
 */
package unnamed;

public final class Singleton3 {
    public static final Singleton3 instance;

    static {
        instance = new Singleton3();
    }
}
