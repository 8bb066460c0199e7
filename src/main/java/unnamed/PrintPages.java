package unnamed;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.text.StaticLayout;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * The pages of a text laid out for printing: each page is a run of the layout's lines, drawn
 * inside the page's margins.
 */
public final class PrintPages {
    public final PrintAttributes attributes;
    public final int pageWidth;
    public final int pageHeight;
    public final int margin;
    public StaticLayout layout;
    /** The first line of each page, then the line after the last page. */
    public final List<Integer> pageStarts;

    public PrintPages(PrintAttributes attributes, int pageWidth, int pageHeight, int margin, StaticLayout layout, List<Integer> pageStarts) {
        this.attributes = attributes;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.margin = margin;
        this.layout = layout;
        this.pageStarts = pageStarts;
    }

    public final int getPageCount() {
        return this.layout == null ? 0 : this.pageStarts.size() - 1;
    }

    public final PrintAttributes getAttributes() {
        return this.attributes;
    }

    public final void release() {
        this.layout = null;
    }

    /** Draws page index on a canvas width pixels wide, scaled from the page's own width. */
    public final void drawPage(Canvas canvas, int index, int width) {
        int top = this.layout.getLineTop(this.pageStarts.get(index));
        int bottom = this.layout.getLineTop(this.pageStarts.get(index + 1));
        canvas.save();
        canvas.scale((float) width / this.pageWidth, (float) width / this.pageWidth);
        canvas.translate(this.margin, this.margin - top);
        canvas.clipRect(0, top, this.layout.getWidth(), bottom);
        this.layout.draw(canvas);
        canvas.restore();
    }

    /** Writes every page as a page of a PDF document. */
    public final void writeTo(OutputStream output) throws IOException {
        PdfDocument document = new PdfDocument();
        try {
            for (int i = 0; i < getPageCount(); i++) {
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(this.pageWidth, this.pageHeight, i + 1).create());
                drawPage(page.getCanvas(), i, this.pageWidth);
                document.finishPage(page);
            }
            document.writeTo(output);
        } finally {
            document.close();
        }
    }
}
