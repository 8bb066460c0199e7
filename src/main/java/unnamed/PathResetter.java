/*
 * Interface whose default reset only clears the given Path, ignoring its three float arguments.
 */
package unnamed;

import android.graphics.Path;

public interface PathResetter {
    default void reset(final Path path, final float min, final float max, final float n) {
        path.reset();
    }
}
