/*
 * Turns the document's name string into printable pages. createPages sets the text size on the
 * shared paint, derives the usable width and height from the page minus print margins, and lays
 * out the whole text once. LayoutPaginator then splits that layout by height. Each range passed
 * back is laid out again and wrapped in a TextLayoutPage appended to the result list.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public final class TextMeasureLayout extends BasePrintDocument {
    public final TextPaint paint;

    public TextMeasureLayout(String name) {
        super(name);
        // The paint is kept and reused; createPages changes its text size on each call, so every
        // page from one call shares that size.
        final TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(Color.BLACK);

        this.paint = textPaint;
    }

    @Override
    public List<ScaledCanvasDrawer> createPages(float pageWidth, float pageHeight, float textSize, @NotNull RectF docPadding, @NotNull RectF printMargins) {
        final TextPaint paint = this.paint;
        paint.setTextSize(textSize);
        // Only print margins shrink the layout box; docPadding is handed to each page instead.
        final int layoutWidth = MathUtils.roundFloat(pageWidth - printMargins.left - printMargins.right);
        final int layoutHeight = MathUtils.roundFloat(pageHeight - printMargins.top - printMargins.bottom);

        final StaticLayoutBuilder layoutMeasure = new StaticLayoutBuilder(null, 0.0F, 0.0F, false, 15, null);
        // This full layout serves the paginator; each page then builds its own layout for its
        // range.
        final StaticLayout layout = StaticLayoutBuilder.buildDefault(layoutMeasure, this.getName(), paint, layoutWidth, 0, 0, 24, null);
        final List pagedLayout = new ArrayList<>();
        LayoutPaginator.paginate(layout, this.getName(), layoutHeight, result -> {
            return TextMeasureLayout.addLayoutItemFromResult(layoutMeasure, this, layoutWidth, pagedLayout, docPadding, printMargins, result);
        });

        return pagedLayout;
    }

    public static final void addLayoutItem(StaticLayoutBuilder layoutMeasure, TextMeasureLayout document, int layoutWidth, List<TextLayoutPage> pagedLayout, RectF docPadding, RectF printMargins, int page, int startHeight) {
        StaticLayout layout = layoutMeasure.build(document.getName(), document.paint, layoutWidth, page, startHeight);
        // The page index is the list size before adding, so pages are numbered 0, 1, 2 in the
        // order the paginator reports them.
        TextLayoutPage layoutPage = new TextLayoutPage(pagedLayout.size(), docPadding, printMargins, page, startHeight, layout);
        pagedLayout.add(layoutPage);
    }

    public static Unit addLayoutItemFromResult(StaticLayoutBuilder layoutMeasure, TextMeasureLayout document, int layoutWidth, List<TextLayoutPage> pagedLayout, RectF docPadding, RectF printMargins, TextRange result) {
        // The range's start and end go to the page and startHeight parameters, in that order.
        addLayoutItem(layoutMeasure, document, layoutWidth, pagedLayout, docPadding, printMargins, result.getStart(), result.getEnd());

        return Unit.INSTANCE;
    }
}
