package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * A drawable that paints a shape over its bounds, the background of the convert preview's header.
 * A subclass draws at the bounds' size and builds its outline in buildPath; getPath keeps the
 * outline and builds it again only when the size changes.
 */
public abstract class BaseDecoration extends PaintDrawable {
    private final Path path = new Path();
    private int pathWidth = -1;
    private int pathHeight = -1;

    public abstract void draw(Canvas canvas, int width, int height);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        draw(canvas, bounds.width(), bounds.height());
    }

    /** Builds the outline of the given size into path; subclasses reset it first. */
    public void buildPath(int width, int height, Path path) {
    }

    public final Path getPath(int width, int height) {
        if (width != pathWidth || height != pathHeight) {
            buildPath(width, height, path);
            pathWidth = width;
            pathHeight = height;
        }
        return path;
    }

    /** The streamer this drawable is the presenter of. */
    public final StreamerType getStreamerType() {
        for (StreamerType type : StreamerType.getEntries()) {
            if (type.getPresenterClass() == getClass()) {
                return type;
            }
        }
        return null;
    }
}
