/*
 * Forwards path resets to a delegate but drops any call whose x, y and z match the last forwarded
 * values.
 */
package unnamed;

import android.graphics.Path;

import java.util.Objects;

public final class DedupPathSink implements PathResetter {

	public final PathResetter delegate;

	public Float lastX;

	public Float lastY;

	public Float lastZ;

	public DedupPathSink(PathResetter delegate) {
		this.delegate = Objects.requireNonNull(delegate);
	}

	@Override
	public void reset(Path path, float x, float y, float z) {
		path.getClass();
		if (Objects2.sameFloat(lastX, x) &&
				Objects2.sameFloat(lastY, y) &&
				Objects2.sameFloat(lastZ, z)) {
			return;
		}
		delegate.reset(path, x, y, z);
		// Recorded only after the delegate returns; the path argument plays no part in the
		// comparison.
		lastX = x;
		lastY = y;
		lastZ = z;
	}
}
