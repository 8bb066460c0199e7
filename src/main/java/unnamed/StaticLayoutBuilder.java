/*
 * Collects text, paint, width and layout options in public fields, then build() turns them into a
 * StaticLayout through StaticLayout.Builder. The defaults cover the whole text, normal alignment,
 * unlimited lines, plain spacing and included padding. build() also writes back to end and
 * alignment, so a second build sees the clipped end and any RTL alignment change.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Builder for creating {@link StaticLayout} instances.
 */
public final class StaticLayoutBuilder {
  /**
   * Default hyphenation frequency, applied only to layouts allowed more than one line.
   */
  public static final int HYPHENATION_FREQUENCY_NORMAL = 1;

  public final TextPaint paint;
  public CharSequence text;
  public final int width;
  public int start;
  public int end;
  public boolean isRtl;
  public Layout.Alignment alignment;
  public TextUtils.TruncateAt ellipsize;
  public int maxLines;
  public float lineSpacingAdd;
  public float lineSpacingMultiplier;
  public int hyphenationFrequency;
  public boolean includePad;
  /**
   * Optional hook that receives the platform builder after every other setting.
   */
  public LayoutBuilderCustomizer callback;

  public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
    this.text = text;
    this.paint = paint;
    this.width = width;
    start = 0;
    // end is read from the text at construction, so a null text fails here before build can
    // substitute an empty string.
    end = text.length();
    alignment = Layout.Alignment.ALIGN_NORMAL;
    maxLines = Integer.MAX_VALUE;
    lineSpacingAdd = 0.0F;
    lineSpacingMultiplier = 1.0F;
    hyphenationFrequency = HYPHENATION_FREQUENCY_NORMAL;
    includePad = true;
    ellipsize = null;
  }

  public static StaticLayoutBuilder obtain(CharSequence text, TextPaint paint, int width) {
    return new StaticLayoutBuilder(text, paint, width);
  }

  public StaticLayoutBuilder setLineSpacing(float lineSpacingAdd, float lineSpacingMultiplier) {
    this.lineSpacingAdd = lineSpacingAdd;
    this.lineSpacingMultiplier = lineSpacingMultiplier;
    return this;
  }

  public StaticLayoutBuilder setEllipsize(TextUtils.TruncateAt ellipsize) {
    this.ellipsize = ellipsize;
    return this;
  }

  public StaticLayoutBuilder setMaxLines(
      int maxLines) {
    this.maxLines = maxLines;
    return this;
  }

  public StaticLayoutBuilder setCallback(LayoutBuilderCustomizer listener) {
    this.callback = listener;
    return this;
  }

  public StaticLayoutBuilder setHyphenationFrequency(int hyphenationFrequency) {
    this.hyphenationFrequency = hyphenationFrequency;
    return this;
  }

  public StaticLayout build() {
    if (this.text == null) {
      this.text = "";
    }

    // A negative width is laid out as 0.
    int width = Math.max(0, this.width);
    CharSequence source = this.text;
    if (this.maxLines == 1 && this.ellipsize != null) {
      // Single-line text with an ellipsize mode is ellipsized to the width before layout.
      source = TextUtils.ellipsize(source, this.paint, (float) width, this.ellipsize);
    }

    // Ellipsizing can shorten the text, so end is clipped to it: 30 characters ellipsized to 12
    // give an end of 12.
    this.end = Math.min(source.length(), this.end);
    // Single-line right-to-left text is aligned to the opposite side; the field is overwritten and
    // not restored.
    if (this.isRtl && this.maxLines == 1) {
      this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
    }
    StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, this.start, this.end, this.paint, width);
    builder.setAlignment(this.alignment);
    builder.setIncludePad(this.includePad);
    builder.setTextDirection(this.isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
    TextUtils.TruncateAt ellipsize = this.ellipsize;
    if (ellipsize != null) {
      builder.setEllipsize(ellipsize);
    }

    builder.setMaxLines(this.maxLines);
    float spacingAdd = this.lineSpacingAdd;
    // Spacing is set only when it differs from the defaults of 0 extra and a 1x multiplier.
    if (spacingAdd != 0.0F || this.lineSpacingMultiplier != 1.0F) {
      builder.setLineSpacing(spacingAdd, this.lineSpacingMultiplier);
    }

    if (this.maxLines > 1) {
      builder.setHyphenationFrequency(this.hyphenationFrequency);
    }

    LayoutBuilderCustomizer callback = this.callback;
    if (callback != null) {
      // Runs last, so the callback may replace any option set above.
      callback.customize(builder);
    }

    return builder.build();
  }

  public StaticLayoutBuilder setIncludePad(boolean includePad) {
    this.includePad = includePad;
    return this;
  }

  public StaticLayoutBuilder setRtl(boolean rtl) {
    this.isRtl = rtl;
    return this;
  }

  public StaticLayoutBuilder setAlignment(Layout.Alignment alignment) {
    this.alignment = alignment;
    return this;
  }
}
