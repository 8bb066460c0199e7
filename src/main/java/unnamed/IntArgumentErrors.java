/*
 * Always throws IllegalArgumentException; name and value join without separator, e.g. "n", 3 gives
 * "n3".
 */
package unnamed;

public final class IntArgumentErrors {
    public static void fail(String name, int value) {
        throw new IllegalArgumentException(new StringBuilder(name).append(value).toString());
    }
}
