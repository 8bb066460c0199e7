/*
 * Abstract base for items that draw themselves on a Canvas with a Paint at a given x and y, and
 * carry an optional tag and width. Subclasses must implement draw; reset does nothing unless
 * overridden.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DrawableItem {

    public Object tag;
    public Integer width;

    /**
     * When bit 0 of mask is set, the width argument is ignored and null is used; the no-argument
     * constructor passes mask 1, so its width starts as null.
     */
    public DrawableItem(Integer with, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : with);
    }

    public DrawableItem(Integer with) {
        this.width = with;
    }

    public DrawableItem() {
        this(null, 1, null);
    }

    public void reset() {
    }

    public abstract void draw(Canvas canvas, Paint paint, int x, int y);

    public final Object getTag() {
        return tag;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final void setWidth(Integer width) {
        this.width = width;
    }
}
