/*
 * Null-checked min and max over Comparable values.
 */
package unnamed;

import static java.util.Objects.requireNonNull;

import androidx.annotation.NonNull;

public class ComparableUtils extends Comparisons {

    @NonNull
    public static <T extends Comparable<? super T>> T min(
        @NonNull T a,
        @NonNull T b
    ) {
        // Either null argument throws NullPointerException before any comparison.
        requireNonNull(a);
        requireNonNull(b);
        // On a tie, where compareTo returns 0, both min and max return the first argument, a.
        return a.compareTo(b) <= 0 ? a : b;
    }

    @NonNull
    public static <T extends Comparable<? super T>> T max(
        @NonNull T a,
        @NonNull  T b
    ) {
        requireNonNull(a);
        requireNonNull(b);
        return a.compareTo(b) >= 0 ? a : b;
    }

}
