/*
 * Returns any non-null value as a CharSequence, converting other types through toString.
 */
package unnamed;

import java.util.Objects;

public abstract class CharSequences {
    public static CharSequence asCharSequence(Object value) {

        Objects.requireNonNull(value);
        return value instanceof CharSequence ? (CharSequence) value : value.toString();
    }
}
