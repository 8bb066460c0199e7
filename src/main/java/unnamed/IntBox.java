/*
 * A mutable, serializable holder of one int whose string form is just the number.
 */
package unnamed;

import java.io.Serializable;

public final class IntBox implements Serializable {
    public int element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
