package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.print.PrintAttributes;
import android.text.TextPaint;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;

/**
 * Adapter for rendering page numbers on printed pages.
 *
 * <p>Draws a centered page number label at the bottom of each printed page. The label
 * format can be customized by providing a {@link BinaryFunction labelFormatter} that
 * receives the current page number and total page count.</p>
 */
public final class PageNumberPrintAdapter implements PrintSupport.PageRenderer {

    /**
     * Creates a new page number adapter.
     * @param pageCount the label text size in points
     */
    public PageNumberPrintAdapter(int pageCount) {
        this.pageCount = pageCount;
        // The paint is built by createTextPaint on first use.
        paintLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, PageNumberPrintAdapter::createTextPaint);
    }

    /**
     * Sets the label text size in points.
     * @param pageCount the label text size in points
     */
    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Lambda that formats the page number label given the current page (1-based)
     * and total page count. Defaults to "{current} / {total}" format if null.
     */
    public Function2<? super Integer, ? super Integer, String> labelFormatter;

    @Override
    public void renderPage(PrintAttributes attributes, Canvas canvas, RectF rect, int pageIndex, int totalPages) {
        attributes.getClass();
        canvas.getClass();
        rect.getClass();

        Float paperWidth = null;
        PrintAttributes.MediaSize mediaSize = attributes.getMediaSize();
        if (mediaSize != null) {
            // Mils are thousandths of an inch, e.g. 8500 mils gives 8.5 inches.
            paperWidth = Float.valueOf(mediaSize.getWidthMils() / 1000.0f);
        }

        // Without a media size no label is drawn on this page.
        if (paperWidth == null) {
            return;
        }

        // Convert the size in points to canvas units using the paper width in inches
        int canvasWidth = canvas.getClipBounds().width();
        // pageCount is used as the text size in points. Example: 12pt, an 850-unit canvas and
        // 8.5in paper give 12/72*850/8.5 ≈ 16.67.
        float textSize = pageCount / 72.0f * canvasWidth / paperWidth.floatValue();
        // Set on every render, so a setPageCount change takes effect on the next page.
        getTextPaint().setTextSize(textSize);

        // Centers x between the left and right margins, e.g. width 850 with 50 each side gives 50
        // + 750/2 = 425.
        float x = rect.left + (canvas.getClipBounds().width() - rect.left - rect.right) / 2.0f;
        // Places the baseline halfway into the bottom margin, e.g. bottom 860 with a 40 margin
        // gives 840.
        float y = canvas.getClipBounds().bottom - rect.bottom / 2.0f;

        String label = null;
        if (labelFormatter != null) {
            // pageIndex is 0-based, so the formatter receives 1-based page numbers. A null result
            // falls back to "n / total".
            label = labelFormatter.invoke(pageIndex + 1, totalPages);
        }

        if (label == null) {
            label = (pageIndex + 1) + " / " + totalPages;
        }
        canvas.drawText(label, x, y, getTextPaint());
    }

    public final TextPaint getTextPaint() {
        return (TextPaint) paintLazy.getValue();
    }

    public int pageCount;

    public final LazyValue paintLazy;

    public static TextPaint createTextPaint() {
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        return textPaint;
    }
}
