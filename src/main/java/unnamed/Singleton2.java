/*
 * Exposes one eagerly created shared instance through INSTANCE and declares nothing else.
 */
package unnamed;

public final class Singleton2 {
    public static final Singleton2 INSTANCE = new Singleton2();
}
