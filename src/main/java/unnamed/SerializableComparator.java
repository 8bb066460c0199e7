/*
 * Wraps a Comparator as a serializable Ordering. compare, hashCode and toString forward to the
 * delegate, and two wrappers are equal when their delegates are equal. The constructor stores
 * whatever Preconditions3.checkNotNull returns for the delegate.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class SerializableComparator<T> extends Ordering<T> implements Serializable {
    private static final long serialVersionUID = 0;

    public final Comparator<T> delegate;

    public SerializableComparator(Comparator<T> delegate) {
        this.delegate = Preconditions3.checkNotNull(delegate);
    }

    @Override
    public int compare(T a, T b) {
        return delegate.compare(a, b);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SerializableComparator) {
            SerializableComparator<?> that = (SerializableComparator<?>) object;
            return this.delegate.equals(that.delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
