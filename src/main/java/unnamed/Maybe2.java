/*
 * Optional-style value that is either present or empty. of rejects null through
 * Preconditions3.checkNotNull, and empty returns EmptyOptional.getInstance().
 */
package unnamed;

import java.io.Serializable;

public abstract class Maybe2<T> implements Serializable {

    /**
     * A fixed UID keeps serialized forms from depending on a computed one.
     */
    private static final long serialVersionUID = 0L;

    public static <T> Maybe2<T> of(T value) {
        return new PresentOptional<>(Preconditions3.checkNotNull(value));
    }

    public static <T> Maybe2<T> empty() {
        return EmptyOptional.getInstance();
    }

    public abstract T get();

    public abstract T getOrNull();

    public abstract T orElse(ValueSupplier<? extends T> supplier);

    public abstract boolean isPresent();

    @Override
    public abstract boolean equals(Object other);

    @Override
    public abstract int hashCode();
}
