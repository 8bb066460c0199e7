/*
 * A text element that lays itself out as a list of pages. createLayouts sets the text size,
 * subtracts the spill insets to get a usable width and height, builds one full StaticLayout, and
 * hands it to TextLayoutSplitter.splitLines with a callback. For each LineRange it receives,
 * addLine builds a StaticLayout for just that range and appends a TextLayoutPage numbered by its
 * position.
 */
package unnamed;

import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class TextSpan extends SpanBase2 {
    public final TextPaint textPaint;

    public TextSpan(String content) {
        super(content);
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        // -16777216 is 0xFF000000 as an ARGB int, which is opaque black.
        textPaint.setColor(-16777216);
        this.textPaint = textPaint;
    }

    public static Unit addLineForRange(TextLayoutBuilder builder, TextSpan span, int margin, List pages, RectF info,
                                       RectF unscaledSpill, LineRange range) {
        range.getClass();
        addLine(builder, span, margin, pages, info, unscaledSpill, range.getStart(), range.getEnd());
        return Unit.INSTANCE;
    }

    public static final void addLine(TextLayoutBuilder builder, TextSpan span, int margin, List<TextLayoutPage> pages, RectF info,
                                     RectF unscaledSpill, int srcLen, int xAdvance) {
        StaticLayout layout = builder.buildLayout(span.getText(), span.textPaint, margin, srcLen, xAdvance);
        // The page index is the list size before the add, so pages are numbered 0, 1, 2 in the
        // order the callback delivers them.
        TextLayoutPage page = new TextLayoutPage(pages.size(), info, unscaledSpill, srcLen, xAdvance, layout);
        pages.add(page);
    }

    @Override
    public List<ScaledCanvasDrawable> createLayouts(float fontScale, float scaleFactor, float srcSize, RectF info,
                                                    final RectF unscaledSpill) {
        info.getClass();
        unscaledSpill.getClass();
        this.textPaint.setTextSize(srcSize);
        // The layout width is fontScale minus the left and right spill, rounded. For example, 300
        // with 10 on each side gives 280.
        int margin = SafeMath.roundFloatToInt(fontScale - unscaledSpill.left - unscaledSpill.right);
        // Computed the same way from scaleFactor and the top and bottom spill, then passed to the
        // splitter.
        int verticalLimit = SafeMath.roundFloatToInt(scaleFactor - unscaledSpill.top - unscaledSpill.bottom);
        TextLayoutBuilder builder = new TextLayoutBuilder(null, 0.0F, 0.0F, false, 15, null);
        StaticLayout rawLayout = TextLayoutBuilder.buildLayoutWithDefaults(builder, getText(), textPaint, margin, 0, 0, 24, null);
        // Filled by the callback during splitLines and returned. rawLayout is used only for
        // splitting and is not included.
        List strategy = new ArrayList<>();
        TextLayoutSplitter.splitLines(rawLayout, getText(), verticalLimit,
                line -> addLineForRange(builder, this, margin, strategy, info, unscaledSpill, line));
        return strategy;
    }
}
