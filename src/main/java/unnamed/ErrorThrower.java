/*
 * Always throws IllegalArgumentException, with msg formatted by String.format using params.
 */
package unnamed;

public final class ErrorThrower {

    public static void throwFormatted(String msg, Object[] params) {
        throw new IllegalArgumentException(String.format(msg, params));
    }

}
