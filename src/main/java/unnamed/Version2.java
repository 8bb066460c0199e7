/*
 * Returns version 2.4.21 as a new Version on each call.
 */
package unnamed;

public final class Version2 {
    public static final Version2 INSTANCE = new Version2();

    public static final Version getVersion() {
        return new Version(2, 4, 21);
    }
}
