package unnamed;

/**
 * A lookup interface that provides the {@link MessageInfo} belonging to a class.
 */
public interface ClassAdapterRegistry {
	/**
	 * Returns the {@link MessageInfo} for the specified class.
	 *
	 * @param cls The class for which an adapter is requested.
	 * @return The {@link MessageInfo} associated with {@code cls}.
	 */
	MessageInfo getAdapter(Class<?> cls);

	/**
	 * Checks whether a {@link MessageInfo} is available for the specified class.
	 *
	 * @param cls The class to check for.
	 * @return {@code true} if an entry exists for {@code cls}; {@code false} otherwise.
	 */
	boolean hasAdapter(Class<?> cls);
}
