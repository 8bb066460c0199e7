/*
 * Replacement span that draws a row of side-by-side text cells across the width measured from the
 * canvas, with one StaticLayout per cell. When that width changes, draw copies the incoming paint
 * and rebuilds every layout. getSize reports the tallest layout plus padding as the line height
 * and caches it in contentHeight. draw fills an optional background, adds border bars when the
 * style's measured height is positive, and then paints each layout in its column. A drawable
 * change inside a cell rebuilds that cell's layout and notifies the Invalidator.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import java.util.ArrayList;
import java.util.List;

public class StackedTextSpan extends ReplacementSpan {

    /**
     * Scratch rectangle reused by every fill and border drawn in draw.
     */
    public final Rect bounds = new Rect();

    /**
     * Shared paint: it is styled for the background first, then reset from the draw paint for the
     * borders.
     */
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextStyle2 style;
    public final List<Cell> cells;
    /**
     * One layout per cell in the same order, so layouts.get(i) belongs to cells.get(i).
     */
    public final List<Layout> layouts;
    public final TextPaint textPaint;
    public final boolean boldText;
    public final boolean rightToLeft;
    /**
     * Tallest cell layout height, set by getSize; draw compares it with the heights it measures to
     * decide whether to invalidate.
     */
    public int contentHeight;
    public Invalidator listener;
    /**
     * Width from the last draw that changed it. It stays 0 until then, so getSize returns 0 before
     * the first draw.
     */
    public int totalWidth;

    public StackedTextSpan(TextStyle2 style, List<Cell> cells, boolean boldText, boolean rightToLeft) {
        this.style = style;
        this.cells = cells;
        this.layouts = new ArrayList<>(cells.size());
        this.textPaint = new TextPaint();
        this.boldText = boldText;
        this.rightToLeft = rightToLeft;
    }

    /**
     * 1 centers and 2 aligns opposite; any other value, including 0, aligns normal.
     */
    public static Layout.Alignment alignmentOf(int alignment) {
        switch (alignment) {
            case 1:
                return Layout.Alignment.ALIGN_CENTER;
            case 2:
                return Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    public int cellWidthOf(int cellCount) {
        // Rounds to the nearest integer: a totalWidth of 200 with 3 cells gives 66.67 + 0.5, which
        // truncates to 67.
        return (int) ((totalWidth * 1f / cellCount) + 0.5f);
    }

    public final boolean isWidthChanged(int width) {
        return totalWidth != width;
    }

    /**
     * Gives each DrawableSpan drawable whose isAttached() is false a callback that runs
     * invalidator when the drawable invalidates. Drawables that report attached keep their current
     * callback.
     */
    public final void attachInvalidator(Spannable spannable, final Runnable invalidator) {
        DrawableSpan[] drawableSpans = spannable.getSpans(0, spannable.length(), DrawableSpan.class);
        if (drawableSpans == null || drawableSpans.length <= 0) {
            return;
        }
        for (DrawableSpan span : drawableSpans) {

            AdRequest2 drawable = span.getDrawable();
            if (!drawable.isAttached()) {
                // Scheduling calls are ignored; only invalidation is forwarded.
                Drawable.Callback CallBack = new EmptyDrawableCallback() {
                    @Override
                    public void invalidateDrawable(Drawable who) {
                        invalidator.run();
                    }
                };
                drawable.setCallback(CallBack);
            }
        }
    }

    public final void relayoutAll() {
        // Fake bold goes on textPaint first because the StaticLayouts built below measure text
        // with it.
        textPaint.setFakeBoldText(boldText);
        final int padding = style.getPadding() << 1;
        // Column width minus padding on both sides: width 200, 3 cells and padding 4 give 67 - 8 =
        // 59.
        final int cellWidth = cellWidthOf(cells.size()) - padding;
        // Cleared because createLayout inserts by index rather than replacing.
        layouts.clear();
        for (int i = 0, size = cells.size(); i < size; i++) {
            Cell cell = cells.get(i);
            createLayout(i, cellWidth, cell);
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextStyle2 style;
        boolean rtl;

        int measuredWidth = CanvasUtils.measure(canvas, text);
        // Layouts are rebuilt only when the measured width differs from the last one, and only
        // then is the draw paint copied into textPaint.
        if (isWidthChanged(measuredWidth)) {
            totalWidth = measuredWidth;
            if (paint instanceof TextPaint) {
                textPaint.set((TextPaint) paint);
            } else {
                textPaint.set(paint);
            }
            relayoutAll();
        }
        final int padding = this.style.getPadding();
        final int rowCount = layouts.size();
        final int cellWidth = cellWidthOf(rowCount);

        // Rounding slack of the columns. A width of 200 with 3 cells gives 67 * 3 - 200 = 1.
        final int diffWidth = cellWidth * rowCount - totalWidth;

        // Bold styling takes priority over right-to-left; when neither applies, the default style
        // is used.
        if (boldText) {
            this.style.applyBold(fillPaint);
        } else {
            rtl = rightToLeft;
            style = this.style;
            if (rtl) {
                style.applyRtl(fillPaint);
            } else {
                style.applyDefault(fillPaint);
            }
        }
        // A color int of 0 is fully transparent, so the background is skipped.
        if (fillPaint.getColor() != 0) {
            int save = canvas.save();
            try {
                // Full width and line height, in coordinates moved to (x, top).
                bounds.set(0, 0, totalWidth, bottom - top);
                canvas.translate(x, top);
                canvas.drawRect(bounds, fillPaint);
            } finally {
                canvas.restoreToCount(save);
            }
        }
        // Resets fillPaint from the incoming paint before the style adds its border settings.
        fillPaint.set(paint);
        this.style.applyTo(fillPaint);
        final int lineHeight = this.style.measureHeight(fillPaint);
        // A positive measured height turns on border drawing; 0 or less draws no bars at all.
        final boolean hasDebugColor = lineHeight > 0;
        // Spare vertical space, of which a quarter shifts each cell's text down. A bottom minus
        // top of 100 with contentHeight 60 leaves 40, giving 10.
        final int availableHeight = (bottom - top) - contentHeight;

        final int topBottomPadding = (availableHeight / 4);
        final boolean hasDebugBorders;
        if (hasDebugColor) {
            // The top border is only drawn when the row marker span starts at this position
            RowMarkerSpan[] rowSpans = ((Spanned) text).getSpans(start, end, RowMarkerSpan.class);
            if (rowSpans != null && rowSpans.length > 0 && SpanBounds.startsAt(start, text, rowSpans[0])) {
                bounds.set((int) x, top, totalWidth, top + lineHeight);
                canvas.drawRect(bounds, fillPaint);
                hasDebugBorders = true;
            } else {
                hasDebugBorders = false;
            }
            // The bottom bar is drawn whenever borders are on, unlike the conditional top bar.
            bounds.set((int) x, bottom - lineHeight, totalWidth, bottom);
            canvas.drawRect(bounds, fillPaint);
        } else {
            hasDebugBorders = false;
        }

        final int halfLineHeight = lineHeight / 2;
        // Vertical bars begin below the top bar only when that bar was drawn, and always end above
        // the bottom bar.
        final int debugBoundsTop = (hasDebugBorders ? lineHeight : 0);
        final int debugBoundsBottom = (bottom - top) - lineHeight;

        int maxHeight = 0;

        for (int i = 0; i < rowCount; i++) {
            final Layout currentLayout = layouts.get(i);
            // Each column has its own save and restore, so translations do not build up across
            // columns.
            int save = canvas.save();
            try {
                canvas.translate(x + (cellWidth * i), top);
                if (hasDebugColor) {
                    // The first column's left bar sits inside the cell; later separators straddle
                    // the column edge, half a bar on each side.
                    if (i == 0) {
                        bounds.set(0, debugBoundsTop, lineHeight, debugBoundsBottom);
                    } else {
                        bounds.set(-halfLineHeight, debugBoundsTop, halfLineHeight, debugBoundsBottom);
                    }
                    canvas.drawRect(bounds, fillPaint);
                    if (i == rowCount - 1) {
                        // The rounding slack pulls the last bar back so it ends at totalWidth:
                        // with the example above, 67 - 1 = 66, and 134 + 66 = 200.
                        int offset = cellWidth - diffWidth;

                        bounds.set(offset - lineHeight, debugBoundsTop, offset, debugBoundsBottom);
                        canvas.drawRect(bounds, fillPaint);
                    }
                }
                // The text sits padding in from the column edge, and padding plus the quarter
                // slack down from the top.
                canvas.translate(padding, padding + topBottomPadding);
                currentLayout.draw(canvas);
                if (currentLayout.getHeight() > maxHeight) {
                    maxHeight = currentLayout.getHeight();
                }
            } finally {
                canvas.restoreToCount(save);
            }
        }

        // The listener is asked to invalidate when the tallest layout drawn differs from the
        // height cached by getSize; without a listener nothing happens.
        if (contentHeight != maxHeight && this.listener != null) {
            this.listener.invalidate();
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (layouts.size() > 0 && fm != null) {
            int maxHeight = 0;
            for (Layout layout : layouts) {
                int layoutHeight = layout.getHeight();
                if (layoutHeight > maxHeight) {
                    maxHeight = layoutHeight;
                }
            }
            contentHeight = maxHeight;
            fm.ascent = -(maxHeight + (style.getPadding() << 1));
            fm.descent = 0;
            fm.top = fm.ascent;
            fm.bottom = 0;
        }
        return totalWidth;
    }

    public void setListener(Invalidator listener) {
        this.listener = listener;
    }

    /**
     * Builds the cell's StaticLayout at the given width and inserts it at index. Indices must be
     * filled in ascending order, or refill a slot that was just removed.
     */
    public final void createLayout(final int index, final int width, final Cell cell) {

        // Rebuilds this cell's layout when one of its drawables changes
        final Runnable relayout = new Runnable() {
            @Override
            public void run() {
                Invalidator listener = StackedTextSpan.this.listener;
                // With no listener set, a drawable change rebuilds nothing.
                if (listener != null) {
                    List<Layout> layouts = StackedTextSpan.this.layouts;
                    // Removing first keeps one layout per index, since createLayout inserts
                    // instead of replacing.
                    layouts.remove(index);
                    StackedTextSpan.this.createLayout(index, width, cell);
                    listener.invalidate();
                }
            }
        };
        // Plain text is copied into a SpannableString so its spans can be queried and hooked.
        Spannable spannable = cell.text instanceof Spannable ? (Spannable) cell.text : new SpannableString(cell.text);

        // A spacing multiplier of 1 and an extra of 0 keep the font's own line spacing; includepad
        // false leaves out the font's extra top and bottom padding.
        StaticLayout layout = new StaticLayout(spannable, textPaint, width, alignmentOf(cell.alignment), 1.0f, 0.0f, false);

        SpanHelper.link(spannable, layout);
        attachInvalidator(spannable, relayout);

        layouts.add(index, layout);
    }

    /**
     * Base for drawable callbacks that ignore scheduling; each subclass supplies
     * invalidateDrawable.
     */
    public abstract static class EmptyDrawableCallback implements Drawable.Callback {
        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
        }
    }

    /**
     * One column: an alignment code passed through alignmentOf, plus its text.
     */
    public static class Cell {
        public final int alignment;
        public final CharSequence text;

        public Cell(int alignment, CharSequence text) {
            this.alignment = alignment;
            this.text = text;
        }

        @Override
        public String toString() {
            return "Cell{alignment=" + alignment + ", text=" + text + "}";
        }
    }

    /**
     * Called when a cell's layout is rebuilt or the drawn height differs from the cached one.
     */
    public interface Invalidator {
        void invalidate();
    }
}
