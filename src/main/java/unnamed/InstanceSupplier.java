package unnamed;

/**
 * Supplier that always returns the same instance.
 */
public final class InstanceSupplier<T> implements Supplier2<T> {

	/**
	 * EMPTY wraps null, so get() returns null; ofInstance would reject that.
	 */
	public static final InstanceSupplier<Object> EMPTY = new InstanceSupplier<>(null);

	public final T instance;


	/**
	 * Unlike ofInstance, this public constructor accepts null.
	 */
	public InstanceSupplier(T instance) {
		this.instance = instance;
	}

	@Override
	public T get() {
		return this.instance;
	}

	/**
	 * Create an {@link InstanceSupplier} utilizing a pre-resolved instance.
	 * @param instance the pre-resolved instance, must not be null
	 * @param <T> the type of instance
	 * @return an {@link InstanceSupplier}
	 */
	public static <T> Supplier2<T> ofInstance(T instance) {
		return new InstanceSupplier<>(Preconditions5.requireNonNullWithMessage(instance, "instance cannot be null"));
	}

}
