/*
 * Drawable that hands its drawing to a replaceable CanvasItem, passing the drawable's paint and
 * current bounds size; when no renderer is set, nothing is drawn.
 */
package unnamed;

import android.graphics.Canvas;

public final class ChartDrawable extends PaintDrawable {
    public CanvasItem renderer;

    public final CanvasItem getRenderer() {
        return this.renderer;
    }

    public final void setRenderer(CanvasItem value) {
        this.renderer = value;
        // invalidateSelf asks for a redraw, so the new renderer shows up.
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        CanvasItem renderer2 = this.renderer;
        if (renderer2 != null) {
            renderer2.draw(canvas, getPaint(), getBounds().width(), getBounds().height());
        }
    }

    /**
     * The renderer is reset but stays attached.
     */
    public final void release() {
        CanvasItem renderer2 = this.renderer;
        if (renderer2 != null) {
            renderer2.reset();
        }
    }
}
