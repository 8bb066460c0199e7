/*
 * Describes one slice of a rendered view, from startY to endY, and draws it by passing the slice
 * height and offset to the ScaledCanvasDrawable scaling helper, whose callback draws the view.
 * Equality and hashing use all five fields, and the view is compared with Objects2.equals.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;
import kotlin.Unit;

public final class MarkdownPage extends ScaledCanvasDrawable {
    public final int index;
    public final View view;
    public final int startY;
    public final int endY;
    public final int pageHeight;

    public MarkdownPage(int index, View view, int startY, int endY, int pageHeightres) {
        view.getClass();
        super();
        this.index = index;
        this.view = view;
        this.startY = startY;
        this.endY = endY;
        this.pageHeight = pageHeightres;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof MarkdownPage)) {
            return false;
        }
        if(this.index != ((MarkdownPage)other).index) {
            return false;
        }

        if(!Objects2.equals(this.view, ((MarkdownPage)other).view)) {
            return false;
        }
        if(this.startY != ((MarkdownPage)other).startY) {
            return false;
        }
        if(this.endY != ((MarkdownPage)other).endY) {
            return false;
        }
        return this.pageHeight == ((MarkdownPage)other).pageHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.getClass();
        // The height is endY minus startY, set to 0 when the range is empty or reversed. For
        // example, startY 1200 and endY 2400 give a height of 1200 at offset 1200.
        this.scaleWidth(canvas, this.view.getWidth(), this.endY > this.startY ? this.endY - this.startY : 0, this.startY, target -> {
                MarkdownPage.drawView(MarkdownPage.this, canvas, target);
                return Unit.INSTANCE;
        });
    }

    @Override
    public int hashCode() {
        // view.hashCode cannot meet a null view here, because the constructor already rejects one.
        return (((((this.index * 31 + this.view.hashCode()) * 31 + Integer.hashCode(this.startY)) * 31 + Integer.hashCode(this.endY)) * 31) + Integer.hashCode(this.pageHeight));
    }

    @Override
    public String toString() {
        return "MarkdownViewPage(index=" + this.index + ", view=" + this.view + ", startY=" + this.startY + ", endY=" + this.endY + ", pageH=" + this.pageHeight + ")";
    }

    public static Unit drawView(MarkdownPage page, Canvas canvas, Canvas target) {
        target.getClass();
        // Draws onto the canvas given to draw, not the callback's target, which is only
        // null-checked.
        page.view.draw(canvas);
        return Unit.INSTANCE;
    }
}
