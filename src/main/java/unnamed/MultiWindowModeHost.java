package unnamed;

/**
 * Pass the same listener instance to remove as was given to add.
 */
public interface MultiWindowModeHost {
	void addOnMultiWindowModeChangedListener(Consumer2<ConfigState> listener);

	void removeOnMultiWindowModeChangedListener(Consumer2<ConfigState> listener);
}
