/*
 * Abstract source of a Path built from width, height, padding and corner radius.
 */
package unnamed;

import android.graphics.Path;

public abstract class ShapeFactory {
    public abstract Path createPath(float width, float height, float padding, float cornerRadius);
}
