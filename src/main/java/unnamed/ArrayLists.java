/*
 * Wraps an array as a fixed-size List view backed by that array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayLists {
    public static <T> List<T> toList(T[] ts) {
        return Arrays.asList(ts);
    }
}
