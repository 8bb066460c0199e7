/*
 * Singleton holder whose getVersion builds a new Version 2.4.21 on each call.
 */
package unnamed;

public final class Versions {

    public static final Versions INSTANCE = new Versions();

    private Versions() {
        // empty
    }

    public static Version getVersion() {
        return new Version(2, 4, 21);
    }

}
