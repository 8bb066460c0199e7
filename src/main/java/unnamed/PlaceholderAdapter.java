/*
 * AbstractStore subclass whose createPlaceholder throws NullPointerException on every call.
 */
package unnamed;

public final class PlaceholderAdapter<T> extends AbstractStore<T> {

	@Override
	public ParameterizedElement createPlaceholder() {
        throw null;
    }
}
