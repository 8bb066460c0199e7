/*
 * Abstract source of a Drawable for a given CanvasRequest, with show and hide hooks per request;
 * create() returns a DrawableSourceImpl.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableSource {
    public DrawableSource() {
    }
    public abstract Drawable getDrawable(CanvasRequest canvasRequest);
    public abstract void show(CanvasRequest canvasRequest);
    public abstract void hide(CanvasRequest canvasRequest);
    public static DrawableSource create() {
        return new DrawableSourceImpl();
    }
}
