package unnamed;

import android.graphics.Canvas;
import android.print.PrintAttributes;

/**
 * Paints the pages of one print job; countPages gives the total that drawPage is then asked to
 * render.
 */
public interface PrintPageRenderer {

    /**
     * Draws a single page onto the given canvas.
     *
     * @param attributes The attributes of this print job.
     * @param canvas     The canvas for the current page to paint on.
     * @param pageNo     The current page number.
     * @param pageCount  Total amount of pages to be printed
     */
    void drawPage(PrintAttributes attributes, Canvas canvas, int pageNo, int pageCount);

    /**
     * Return the amount of pages that need to be rendered.
     *
     * @param attributes The attributes of this print job.
     * @return Total amount of pages to be rendered.
     */
    int countPages(PrintAttributes attributes);

    /**
     * Optional cleanup hook.
     */
    default void clear() {
        // no-op
    }
}
