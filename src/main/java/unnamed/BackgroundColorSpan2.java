/*
 * Draws a replacement span in three layers: it fills the background from a merged text paint,
 * overlays an indicator rectangle while EmojiCompat's span indicator is enabled, then hands glyph
 * drawing to getDelegate() with that same paint. resolveTextPaint merges every CharacterStyle over
 * the range into one reused TextPaint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import androidx.emoji2.text.EmojiCompat;

public final class BackgroundColorSpan2 extends BaseCharacterStyle {

    /**
     * Built once by getSharedPaint, so the indicator color is read from EmojiCompat only on first
     * use and later changes are not picked up.
     */
    public static Paint sharedPaint;

    public TextPaint reusablePaint;

    public BackgroundColorSpan2(SpanContext2 spanContext) {
        super(spanContext);
    }

    public static Paint getSharedPaint() {
        if (sharedPaint == null) {
            TextPaint textPaint = new TextPaint();
            sharedPaint = textPaint;
            textPaint.setColor(EmojiCompat.get().getEmojiSpanIndicatorColor());
            sharedPaint.setStyle(Paint.Style.FILL);
        }
        return sharedPaint;
    }

    /**
     * Takes left, right, top, bottom, but drawRect wants left, top, right, bottom, hence the
     * reordering. Color and style are restored afterwards because the delegate later draws glyphs
     * with this same paint.
     */
    public void drawBackgroundRect(Canvas canvas, TextPaint textPaint, float left, float right, float top, float bottom) {
        int color = textPaint.getColor();
        Paint.Style style = textPaint.getStyle();
        textPaint.setColor(textPaint.bgColor);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, top, right, bottom, textPaint);
        textPaint.setStyle(style);
        textPaint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint resolvedPaint = resolveTextPaint(text, start, end, paint);
        // A null paint or a bgColor of 0 draws no background.
        if (!(resolvedPaint == null || resolvedPaint.bgColor == 0)) {
            drawBackgroundRect(canvas, resolvedPaint, x, measureWidth() + x, top, bottom);
        }
        if (EmojiCompat.get().isEmojiSpanIndicatorEnabled()) {
            canvas.drawRect(x, top, measureWidth() + x, bottom, getSharedPaint());
        }
        getDelegate().draw(canvas, x, y, resolvedPaint == null ? paint : resolvedPaint);
    }

    public final TextPaint resolveTextPaint(CharSequence text, int start, int end, Paint paint) {
        if (text instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            if (spans.length != 0) {
                // A lone span that is this one needs no merged paint.
                if (spans.length == 1 && spans[0] == this) {
                    if (paint instanceof TextPaint) {
                        return (TextPaint) paint;
                    }
                    return null;
                }
                // Reused across calls, so each merged result is overwritten by the next draw.
                // Example: this span plus one color span gives two spans, so paint is copied in
                // and both updateDrawState calls run over it in array order.
                TextPaint textPaint = this.reusablePaint;
                if (textPaint == null) {
                    textPaint = new TextPaint();
                    this.reusablePaint = textPaint;
                }
                textPaint.set(paint);
                for (CharacterStyle span : spans) {
                    span.updateDrawState(textPaint);
                }
                return textPaint;
            }
        }
        if (paint instanceof TextPaint) {
            return (TextPaint) paint;
        }
        return null;
    }
}
