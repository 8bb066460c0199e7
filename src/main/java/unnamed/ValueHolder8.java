/*
 * State flow that can also emit, with a settable value and a caller-supplied test of value
 * equality.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public interface ValueHolder8<T> extends StateFlow<T>, MutableEventFlow<T> {

    boolean valuesEqual(T e, T value);

    void setValue(T value);

    @Override
    T getValue();

}
