package unnamed;

import android.graphics.Canvas;
import android.print.PrintAttributes;

public interface PagePrinter {
    void drawPage(PrintAttributes printAttributes, Canvas canvas, int i, int i2);

    int getPageCount(PrintAttributes printAttributes);

    /**
     * This does nothing by default, so implementers override it only when they need it.
     */
    default void clear() {
    }
}
