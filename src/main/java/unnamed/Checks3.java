/*
 * Throws an IllegalArgumentException whose message is both values joined as strings.
 */
package unnamed;

public final class Checks3 {
    public static void throwIllegal(Object first, Object second) {
        throw new IllegalArgumentException(String.valueOf(first) + second);
    }
}
