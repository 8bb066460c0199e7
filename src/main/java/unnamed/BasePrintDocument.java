/*
 * Turns print attributes into page geometry and keeps the page drawers that a subclass builds from
 * it. getPageCount must run first. It clears old state and converts the media size and minimum
 * margins from thousandths of an inch into pixels, at the printer's resolution or at the dpi
 * fields when none is given. It then asks createPages for the drawers and stores them in pages,
 * and drawPage later draws one of them by index.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.print.PrintAttributes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class BasePrintDocument implements PagePrinter {
    public final String name;
    /**
     * Fallback resolution for getPageCount when the attributes carry none, and the resolution the
     * public computeMargins always uses.
     */
    public int horizontalDpi = 300;
    public int verticalDpi = 300;
    public int fontSize = 16;
    public List<? extends ScaledCanvasDrawer> pages;

    public abstract List<ScaledCanvasDrawer> createPages(float pageWidthPixels, float pageHeightPixels, float fontLineHeight, @NonNull RectF paperBounds, @NonNull RectF margins);

    public BasePrintDocument(@NonNull String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final RectF computeMargins(@Nullable PrintAttributes.Margins margins) {
        return computeMargins(margins, horizontalDpi, verticalDpi);
    }

    /**
     * Each edge is mils / 1000 * dpi, so a 500-mil left margin at 300 dpi becomes 150 pixels; a
     * null margins object yields an all-zero rectangle.
     */
    private static RectF computeMargins(@Nullable PrintAttributes.Margins margins, int dpiX, int dpiY) {
        RectF marginRect = new RectF();
        marginRect.left = (margins != null ? margins.getLeftMils() : 0) / 1000.0f * dpiX;
        marginRect.top = (margins != null ? margins.getTopMils() : 0) / 1000.0f * dpiY;
        marginRect.right = (margins != null ? margins.getRightMils() : 0) / 1000.0f * dpiX;
        marginRect.bottom = (margins != null ? margins.getBottomMils() : 0) / 1000.0f * dpiY;
        return marginRect;
    }

    @Override
    public void clear() {
        PagePrinter.super.clear();
        pages = null;
    }

    @Override
    public void drawPage(@NonNull PrintAttributes printAttrs, @NonNull Canvas canvas, int pageIndex, int pageCount) {
        // Draws nothing when pages is null or getOrNull yields no drawer for the index.
        ScaledCanvasDrawer pageDrawer = pages != null ? CollectionUtils4.getOrNull(pages, pageIndex) : null;
        if (pageDrawer != null) {
            pageDrawer.draw(canvas);
        }
    }

    @Override
    public int getPageCount(@NonNull PrintAttributes printAttrs) {
        clear();
        if (name.length() == 0) return 0;
        PrintAttributes.MediaSize mediaSize = printAttrs.getMediaSize();
        PrintAttributes.Margins minMargins = printAttrs.getMinMargins();
        PrintAttributes.Resolution resolution = printAttrs.getResolution();

        if (mediaSize == null) return 0;

        int resX; int resY;
        if (resolution != null) {
            resX = resolution.getHorizontalDpi();
            resY = resolution.getVerticalDpi();
        } else {
            resX = horizontalDpi;
            resY = verticalDpi;
        }

        // Sizes are given in thousandths of an inch
        float pageWidthPixels = (mediaSize.getWidthMils() / 1000.0f) * resX;
        // Example: an 8500 by 11000 mil sheet at 300 dpi gives 2550 by 3300 pixels, and the
        // default 16-point font gives a line height of 16 / 72 * 300, about 66.7 pixels.
        float pageHeightPixels = (mediaSize.getHeightMils() / 1000.0f) * resY;

        // Font size is in points (1/72 inch)
        float fontLineHeight = (fontSize / 72.0f) * resY;
        RectF paperBounds = new RectF(0.0f, 0.0f, pageWidthPixels, pageHeightPixels);
        pages = createPages(pageWidthPixels, pageHeightPixels, fontLineHeight, paperBounds, computeMargins(minMargins, resX, resY));

        return pages.size();
    }

}
