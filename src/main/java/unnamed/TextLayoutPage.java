/*
 * Describes one page of laid-out text: its index, size, margins, the text range it covers and the
 * Layout that renders it. draw hands the canvas to the base class's width scaling, passing the
 * layout's width, and the callback then draws the layout. Equality, hashing and toString cover all
 * six fields, so two pages are equal only when every field matches, the Layout included by its own
 * equals.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.Layout;
import kotlin.Unit;

public final class TextLayoutPage extends ScaledCanvasDrawable {
    public final int index;
    public final Layout layout;
    public final RectF margins;
    public final RectF size;
    public final int textEnd;
    public final int textStart;

    public TextLayoutPage(int index, RectF size, RectF margins, int textStart, int textEnd, Layout layout) {
        super();
        this.index = index;
        this.size = size;
        this.margins = margins;
        this.textStart = textStart;
        this.textEnd = textEnd;
        this.layout = layout;
    }

    @Override // ScaledCanvasDrawable
    public void draw(Canvas canvas) {
        // The layout's width is the value the base class scales against the canvas before running
        // the callback.
        ScaledCanvasDrawable.scaleWidth$default(this, canvas, this.layout.getWidth(), 0, 0.0F,
                (Transform<Canvas, Unit>) scaled -> drawLayout$lambda$0(this, canvas, scaled), 6, null);
    }

    // Draws the layout onto the canvas that was handed to draw(), not onto the scaled one.
    public static Unit drawLayout$lambda$0(TextLayoutPage textLayoutPage, Canvas canvas, Canvas scaled) {
        textLayoutPage.layout.draw(canvas);
        return Unit.INSTANCE;
    }

    public int hashCode() {
        // Combines the fields in declaration order with the usual 31 multiplier. It uses the same
        // six fields as equals, so equal pages always hash alike.
        return (((((((((Integer.hashCode(this.index) * 31) + this.size.hashCode()) * 31) + this.margins.hashCode()) * 31) + Integer.hashCode(this.textStart)) * 31) + Integer.hashCode(this.textEnd)) * 31) + this.layout.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextLayoutPage)) {
            return false;
        }
        TextLayoutPage that = (TextLayoutPage) other;
        if (this.index != that.index) {
            return false;
        }
        if (!Objects2.equals(this.size, that.size)) {
            return false;
        }
        if (!Objects2.equals(this.margins, that.margins)) {
            return false;
        }
        if (this.textStart != that.textStart) {
            return false;
        }
        if (this.textEnd != that.textEnd) {
            return false;
        }
        return Objects2.equals(this.layout, that.layout);
    }

    @Override // java.lang.Object
    public String toString() {
        int i = this.index;
        RectF rectF = this.size;
        RectF rectF2 = this.margins;
        int i2 = this.textStart;
        int i3 = this.textEnd;
        Layout layout2 = this.layout;
        return "TextLayoutPage(index=" + i + ", size=" + rectF + ", margins=" + rectF2 + ", textStart=" + i2 + ", textEnd=" + i3 + ", layout=" + layout2 + ')';
    }
}
