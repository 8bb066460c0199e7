/*
 * Running hash: multiply the accumulator by 37, then add the next value.
 */
package unnamed;

public final class HashUtil {

    public static int combine(int accumulator, int value) {
        return (accumulator * 37) + value;
    }

    public static int combineObject(int accumulator, Object value) {
        // Null counts as 0, so combineObject(1, null) gives 37.
        return combine(accumulator, value != null ? value.hashCode() : 0);
    }
}
