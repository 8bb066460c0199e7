/*
 * Returns the same stored value on every get call. The public constructor and NULL_INSTANCE hold a
 * null value, while of first passes the instance through a not-null check.
 */
package unnamed;

public final class ConstantSupplier<T> implements Factory6<T> {
    public static final ConstantSupplier<Object> NULL_INSTANCE = new ConstantSupplier<>(null);
    public final T value;

    public ConstantSupplier(T t) {
        this.value = t;
    }

    public static <T> Factory6<T> of(T instance) {
        return new ConstantSupplier<>(Preconditions2.checkNotNullWithMessage(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return this.value;
    }
}
