package unnamed;

/**
 * Property descriptor bound to a holder type T and read with get.
 */
public interface TypedProperty<T, V> extends PropertyDescriptor2<V>, Mapper2<T, V> {

    V get(T holder);

    Object getDelegate(T holder);

    TypedProperty.PropertyGetter<T, V> getGetter();

    interface PropertyGetter<T, V> extends PropertyDescriptor2.PropertyDescriptorFactory<V>, Mapper2<T, V> {
    }

}
