/*
 * Wraps an array as a fixed-size List view backed by that same array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ArrayUtils4 {
    public static <T> List<T> asList(T[] records) {
        return Arrays.asList(records);
    }
}
