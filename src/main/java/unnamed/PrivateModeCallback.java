/*
 * A TypedWriter that also exposes a private-mode integer and a release hook.
 */
package unnamed;

public interface PrivateModeCallback extends TypedWriter {
	void release();

	int getPrivateMode();
}
