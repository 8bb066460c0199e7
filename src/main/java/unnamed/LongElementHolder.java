/*
 * Mutable serializable holder for one long, printed as the bare number.
 */
package unnamed;

import java.io.Serializable;

public final class LongElementHolder implements Serializable {

    public long element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
