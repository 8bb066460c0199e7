/*
 * Draws a text label in the leading margin of the line where the span starts, and reserves a
 * margin at least as wide as the style's base size. measuredWidth links the three methods:
 * updateMeasuredWidths sets it from a TextView's paint, drawLeadingMargin sets it to the text
 * width or to 0, and getLeadingMargin reads it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.widget.TextView;

public class LeadingMarginTextSpan implements LeadingMarginSpan {
  public final MarkdownStyle widthProvider;
  public final String text;
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Zero or a text width in pixels. It widens the margin only when it exceeds the base size.
   */
  public int measuredWidth;

  public LeadingMarginTextSpan(MarkdownStyle widthProvider, String text) {
    this.widthProvider = widthProvider;
    this.text = text;
  }

  public static void updateMeasuredWidths(final TextView view, CharSequence text) {
    if (text instanceof Spanned) {
      final Spanned spanned = (Spanned) text;
      final LeadingMarginTextSpan[] spans =
          spanned.getSpans(0, text.length(), LeadingMarginTextSpan.class);
      if (spans != null) {
        final Paint paint = view.getPaint();
        for (LeadingMarginTextSpan curSpan : spans) {
          // Adding 0.5f before the int cast rounds to the nearest pixel. This measures with the
          // TextView's own paint, without the foreground style that drawing applies.
          curSpan.measuredWidth = (int) (paint.measureText(curSpan.text) + 0.5f);
        }
      }
    }
  }

  @Override
  public void drawLeadingMargin(
      Canvas c,
      Paint paint,
      int x,
      int dir,
      int top,
      int baseline,
      int bottom,
      CharSequence text,
      int start,
      int end,
      boolean first,
      Layout layout) {
    // Draws only on the first line, and only where this span starts, so a wrapped paragraph gets
    // one label.
    if (first && SpanUtils.isSpanStartAt(start, text, this)) {
      // Copies the incoming paint before styling, so the caller's paint stays unchanged.
      this.paint.set(paint);
      widthProvider.applyForegroundStyle(this.paint);

      final int textWidth = (int) (this.paint.measureText(this.text) + 0.5f);
      int areaWidth = widthProvider.getBaseSize();

      // Text wider than the base size stores its width, so later getLeadingMargin calls widen the
      // margin. Otherwise the stored width is 0 and the base size applies.
      if (textWidth > areaWidth) {
        measuredWidth = textWidth;
        areaWidth = textWidth;
      } else {
        measuredWidth = 0;
      }
      final int xStartText;
      // For dir > 0 the text ends at x + areaWidth; with x=0, area 40 and text 30 it starts at 10.
      // For dir < 0 the formula reduces to x - textWidth; with x=300 and text 30 it starts at 270.
      if (dir > 0) {
        xStartText = (x + dir * areaWidth) - (textWidth);
      } else {
        xStartText = (x + dir * areaWidth) + (areaWidth - textWidth);
      }
      c.drawText(this.text, xStartText, baseline, this.paint);
    }
  }

  @Override
  public int getLeadingMargin(boolean first) {
    // Takes the larger of the two values. With a base of 40, a width of 0 gives 40 and a width of
    // 55 gives 55.
    return Math.max(this.measuredWidth, this.widthProvider.getBaseSize());
  }
}
