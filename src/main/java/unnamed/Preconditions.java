/*
 * Throws ArrayIndexOutOfBoundsException naming a negative index, so the method never returns
 * normally.
 */
package unnamed;

public final class Preconditions {
    public static void throwIndexOutOfBounds(int index) {
        throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
    }
}
