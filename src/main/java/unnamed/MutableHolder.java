/*
 * Serializable mutable box around one element; toString shows the element, or "null" when it is
 * unset.
 */
package unnamed;

import java.io.Serializable;

public final class MutableHolder<T> implements Serializable {
    public T element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
