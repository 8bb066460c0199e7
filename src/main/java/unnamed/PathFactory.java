/*
 * Abstract factory building an Android Path from an offset and a size.
 */
package unnamed;

import android.graphics.Path;

/**
 * 创建 Path 的抽象工厂
 */
public abstract class PathFactory {
    public abstract Path createPath(float offsetX, float offsetY, float width, float height);
}
