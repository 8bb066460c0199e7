/*
 * Always throws, reporting the value as a character together with its failing index.
 */
package unnamed;

public final class WriteIndexChecker {
    public static void throwIndexError(int value, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) value + " at index " + index);
    }
}
