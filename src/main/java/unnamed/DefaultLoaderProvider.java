/*
 * Implementers supply createLoader; getDefault returns SourceFactory.getDefault() unless an
 * implementer overrides it.
 */
package unnamed;

public interface DefaultLoaderProvider {
	default SourceFactory getDefault() {
		return SourceFactory.getDefault();
	}
	Loader createLoader();
}
