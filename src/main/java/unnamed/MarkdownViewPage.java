/*
 * Page of a rendered view, described by its vertical slice from startY to endY. draw hands that
 * slice to the inherited scaleWidth helper, which calls back into drawPage to paint the view onto
 * the canvas. Pages are value objects compared on index, view, bounds and page height.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Markdown text page
public final class MarkdownViewPage extends ScaledCanvasDrawer {

    public final int index;

    public final View view;

    public final int startY;

    public final int endY;

    /**
     * pageH takes part in equality and hashing, but draw does not use it.
     */
    public final int pageH;

    public static Unit drawPage(MarkdownViewPage page, Canvas canvas, Canvas target) {
        page.view.draw(canvas);
        return Unit.INSTANCE;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, multiplying by 31 at each step, so
        // equal pages hash alike.
        int result = Integer.hashCode(this.index);
        result = result * 31 + this.view.hashCode();
        result = result * 31 + Integer.hashCode(this.startY);
        result = result * 31 + Integer.hashCode(this.endY);
        result = result * 31 + Integer.hashCode(this.pageH);
        return result;
    }

    @Override
    public String toString() {
        return "MarkdownViewPage(index=" + this.index + ", " +
                "view=" + this.view + ", startY=" + this.startY + ", " +
                "endY=" + this.endY + ", pageH=" + this.pageH + ')';
    }

    @Override
    public boolean equals(Object row) {
        if (this != row) {
            if (row instanceof MarkdownViewPage) {
                MarkdownViewPage other = (MarkdownViewPage) row;
                if (this.index == other.index && Intrinsics.areEqual(this.view, other.view) && this.startY == other.startY && this.endY == other.endY && this.pageH == other.pageH) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The slice height is endY minus startY, clamped at 0. For example, startY 200 and endY
        // 1000 give 800, while endY at or below startY gives 0.
        this.scaleWidth(canvas,
                this.view.getWidth(),
                this.endY > this.startY ? this.endY - this.startY : 0,
                this.startY,
                target -> drawPage(this, canvas, target));
    }

    public MarkdownViewPage(final int index, final View view, final int startY, final int endY, final int pageH) {
        super();
        this.index = index;
        this.view = view;
        this.startY = startY;
        this.endY = endY;
        this.pageH = pageH;
    }
}
