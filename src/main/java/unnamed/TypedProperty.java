/*
 * Property of holder type T with value V that can also be called as a function from holder to
 * value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface TypedProperty<T, V> extends PropertyDescriptor2<V>, Function1<T, V> {

    V get(T holder);

    Object getDelegate(T holder);

    TypedProperty.PropertyGetter<T, V> getGetter();

    interface PropertyGetter<T, V> extends PropertyDescriptor2.PropertyDescriptorFactory<V>, Function1<T, V> {
    }

}
