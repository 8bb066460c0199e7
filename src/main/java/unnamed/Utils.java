/*
 * Helper whose throwUnsupported always throws UnsupportedOperationException when called.
 */
package unnamed;

public final class Utils {
    public static void throwUnsupported(){
        throw new UnsupportedOperationException();
    }
}
