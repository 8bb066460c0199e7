/*
 * Contract for drawing numbered pages onto a canvas for given print attributes; clear does nothing
 * by default.
 */
package unnamed;

import android.graphics.Canvas;
import android.print.PrintAttributes;

public interface PagePrinter {
    void drawPage(PrintAttributes printAttributes, Canvas canvas, int pageIndex, int pageCount);

    int getPageCount(PrintAttributes printAttributes);

    default void clear() {
    }
}
