/*
 * Replacement span that either draws an inline AdRequest2 or redraws its own text centered
 * vertically in the line. getSize reports the layout width and, for an inline drawable, stretches
 * the line's ascent to fit it. draw sizes the drawable to the canvas width and text size on every
 * call, then places it by alignment or draws the text at a centered baseline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;

/**
 * A {@code Span} that draws an inline {@code AdRequest2} in place of its text, or otherwise draws
 * the text vertically centered, optionally styled through the given {@code MarkdownStyle}.
 */
public class DrawableSpan extends ReplacementSpan {

    public final MarkdownStyle textStyler;
    public final AdRequest2 drawable;
    public final int alignment;
    public final boolean applyStyle;

    public DrawableSpan(MarkdownStyle textStyler, AdRequest2 drawable, int alignment, boolean applyStyle) {
        this.textStyler = textStyler;
        this.drawable = drawable;
        this.alignment = alignment;
        this.applyStyle = applyStyle;
    }

    /**
     * Line midpoint minus half of (descent + ascent), rounded. With top 0, bottom 40, ascent -30
     * and descent 10, this gives 20 - (-10 + 0.5) = 29.5, and the int cast makes it 29.
     */
    public static float getCenteredBaseline(int top, int bottom, Paint paint) {
        return (int) (top + (bottom - top) / 2 - ((paint.descent() + paint.ascent()) / 2f + 0.5f));
    }

    @Override
    public int getSize(final Paint paint,
            final CharSequence text,
            final int start,
            final int end,
            Paint.FontMetricsInt fm
    ) {
        if (drawable.isInline()) {
            Rect bounds = drawable.getBounds();
            if (fm != null) {
                // Ascent and top go up to the drawable's bottom bound and descent stays 0, so the
                // line holds the drawable entirely above the baseline.
                fm.ascent = fm.top = -bounds.bottom;
                fm.descent = fm.bottom = 0;
            }

            return bounds.right;
        }

        // Styling before measuring keeps the width equal to the styled text that draw produces.
        if (applyStyle) {
            textStyler.applyLinkStyle(paint);
        }

        return (int) (paint.measureText(text, start, end) + 0.5f);
    }

    @Override
    public void draw(final Canvas canvas,
            final CharSequence text,
            final int start,
            final int end,
            final float x,
            final int top,
            final int y,
            final int bottom,
            final Paint paint
    ) {
        drawable.setSize(CanvasUtils.getWidth(canvas, text), paint.getTextSize());

        AdRequest2 requestInfo = drawable;
        if (requestInfo.isInline()) {
            // Starts with the drawable's bottom on the line bottom. With bottom 40, top 0 and
            // bounds 0..20, alignment 2 subtracts (40 - 20) / 2 = 10, placing it at 10..30.
            // Alignment 1 lifts it by the font descent.
            int totalOffset = bottom - requestInfo.getBounds().bottom;
            int save = canvas.save();

            try {
                if (2 == alignment) {
                    int lineHeight = bottom - top;
                    int centeringOffset = (lineHeight - requestInfo.getBounds().height()) / 2;
                    totalOffset -= centeringOffset;
                } else if (1 == alignment) {
                    totalOffset -= paint.getFontMetricsInt().descent;
                }

                canvas.translate(x, totalOffset);
                requestInfo.draw(canvas);
            } finally {
                // Restoring in finally undoes the translation even if drawing throws.
                canvas.restoreToCount(save);
            }
            return;
        }

        float vCenterOffset = getCenteredBaseline(top, bottom, paint);
        if (applyStyle) {
            textStyler.applyLinkStyle(paint);
        }

        canvas.drawText(text, start, end, x, vCenterOffset, paint);
    }

    public AdRequest2 getDrawable() {
        return drawable;
    }
}
