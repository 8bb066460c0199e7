package unnamed;

import android.print.PrintAttributes;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

/**
 * The print step that lays a text out into pages of the print settings' paper, then moves on to
 * printing them (PrintShareController).
 */
public final class DividerItem extends ViewItem2 {
    /** Points per inch of a PDF page; the paper sizes are in thousandths of an inch. */
    public static final int POINTS_PER_INCH = 72;
    public static final int MARGIN = 36;
    public static final float TEXT_SIZE = 12f;

    public DividerItem() {
        super(null);
    }

    @Override
    public void bindDocument(Object data) {
        super.bindDocument(data);
        PrinterFileData file = (PrinterFileData) data;
        PrintSettings settings = new PrintSettings();
        PrintAttributes.MediaSize size = settings.getMediaSize();
        int width = size.getWidthMils() * POINTS_PER_INCH / 1000;
        int height = size.getHeightMils() * POINTS_PER_INCH / 1000;
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TEXT_SIZE);
        String text = file.getContent();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width - 2 * MARGIN)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        // A page takes lines while their bottom fits inside the page's margins.
        List<Integer> starts = new ArrayList<>();
        starts.add(0);
        for (int line = 0; line < layout.getLineCount(); line++) {
            int pageTop = layout.getLineTop(starts.get(starts.size() - 1));
            if (line > starts.get(starts.size() - 1) && layout.getLineBottom(line) - pageTop > height - 2 * MARGIN) {
                starts.add(line);
            }
        }
        starts.add(layout.getLineCount());
        PrintPages pages = new PrintPages(settings.toPrintAttributes(), width, height, MARGIN, layout, starts);
        navigate(PrintShareController.class, new PrinterBundle(file, new TextPager(text), pages, settings), false);
    }
}
