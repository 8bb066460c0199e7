/*
 * A ValueBridge whose produce returns the construction value on every call and whose consume
 * discards input.
 */
package unnamed;

public final class FixedValueBridge<T> extends ValueBridge<T> {

    public final T value;
    public T current;

    public FixedValueBridge(T value) {
        this.value = value;
        current = value;
    }

    @Override
    public T produce() {
        return value;
    }

    @Override
    public void consume(T data) { }

}
