/*
 * Draws a centered page label such as "3 / 10" in the bottom margin of each printed page. drawPage
 * sizes a lazily built black, centered TextPaint so that pageNumber acts as a point size on the
 * printed media, then draws titleFormatter's label or the default.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.print.PrintAttributes;
import android.text.TextPaint;
import kotlin.LazyThreadSafetyMode;

public final class PagePrintAdapter implements MarginsPrintAdapter.PageDrawer {
    public Combiner<? super Integer, ? super Integer, String> titleFormatter;
    public final Lazy textPaintLazy;
    public int pageNumber;

    public PagePrintAdapter(int pageNumber) {
        this.pageNumber = pageNumber;
        // With NONE the paint is built on first use without locking, so it is meant for one
        // thread.
        this.textPaintLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, PagePrintAdapter::createTextPaint);
    }

    public final void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public final TextPaint getTextPaint() {
        return (TextPaint) this.textPaintLazy.getValue();
    }

    @Override
    public void drawPage(PrintAttributes printAttributes, Canvas canvas, RectF margins, int pageIndex, int pageCount) {
        String label;
        PrintAttributes.MediaSize mediaSize = printAttributes.getMediaSize();
        Float mediaWidthInches = mediaSize != null ? Float.valueOf(mediaSize.getWidthMils() / 1000.0f) : null;
        // Without a media size the page gets no label.
        if (mediaWidthInches == null) {
            return;
        }
        // Example: pageNumber 12, media 8500 mils (8.5 in), clip 1700 px wide gives 12/72 × 1700 /
        // 8.5 ≈ 33.3 px, that is 12 points.
        getTextPaint().setTextSize(((this.pageNumber / 72.0f) * canvas.getClipBounds().width()) / mediaWidthInches.floatValue());
        float x = margins.left + ((((canvas.getClipBounds().width() - margins.left) - margins.right) / 2.0f) + 0.0f);
        float y = canvas.getClipBounds().bottom - (margins.bottom / 2.0f);
        Combiner<? super Integer, ? super Integer, String> combiner = this.titleFormatter;
        // The formatter gets the 1-based page and the count. A null formatter or null result
        // gives, for index 0 of 5, "1 / 5".
        if (combiner == null || (label = combiner.invoke(Integer.valueOf(pageIndex + 1), Integer.valueOf(pageCount))) == null) {
            label = (pageIndex + 1) + " / " + pageCount;
        }
        canvas.drawText(label, x, y, getTextPaint());
    }

    public static TextPaint createTextPaint() {
        TextPaint paint = new TextPaint();
        paint.setColor(-16777216);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }
}
