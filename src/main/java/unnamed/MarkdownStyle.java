/*
 * Holds paint settings for rendering markdown and applies them to Android Paint objects. A Builder
 * collects the values, fromContext can pre-fill it with density-scaled sizes, and build copies
 * each builder field into this class's final fields. Each apply method then changes the caller's
 * Paint in place. A color or size of 0 counts as unset, so the paint's own color (often passed
 * through ColorUtils.withAlpha) or a derived size is used instead. The fill and muted stroke
 * widths instead use negative values as unset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Locale;

public class MarkdownStyle {

  /**
   * Multipliers for heading levels 1 to 6, indexed by level - 1; level 2 text becomes 1.5 times
   * the paint's current size.
   */
  public static final float[] defaultHeadingScales = new float[] {2f, 1.5f, 1.17f, 1f, 0.83f, 0.67f};

  public final int accentColor;
  public final int foregroundColor;
  public final int strokeWidth;
  public final int primaryColor;
  public final int margin;
  /**
   * Cap for getBoundedMargin; 0 means no cap.
   */
  public final int maxValue;
  public final int textSize;
  public final int fallbackColor;
  public final int baseSize;
  public final Typeface typeface;
  public final int fillColor;
  public final int fillStrokeWidth;
  public final int inlineCodeColor;
  public final int codeColor;
  public final int linkColor;
  public final Typeface headingTypeface;
  /**
   * Null falls back to defaultHeadingScales in applyHeadingStyle.
   */
  public final float[] headingScales;
  public final boolean underlineLinks;
  /**
   * 0 means getSpacing derives the value from baseSize.
   */
  public final int spacing;
  public final int codeTextSize;
  public final Typeface codeTypeface;
  public final int mutedColor;

  public final int mutedStrokeWidth;

  /**
   * Reads each value through the Builder's static getters, so later edits to builder fields do not
   * reach this style, except through the headingScales array, whose reference is shared.
   */
  public MarkdownStyle(Builder builder) {
    this.linkColor = Builder.getLinkColor(builder);
    this.underlineLinks = Builder.isUnderlineLinks(builder);
    this.baseSize = Builder.getBaseSize(builder);
    this.spacing = Builder.getSpacing(builder);
    this.accentColor = Builder.getAccentColor(builder);
    this.foregroundColor = Builder.getForegroundColor(builder);
    this.strokeWidth = Builder.getStrokeWidth(builder);
    this.maxValue = Builder.getMaxValueOf(builder);
    this.primaryColor = Builder.getPrimaryColor(builder);
    this.inlineCodeColor = Builder.getInlineCodeColor(builder);
    this.fallbackColor = Builder.getFallbackColor(builder);
    this.codeColor = Builder.getCodeColor(builder);
    this.margin = Builder.getMargin(builder);
    this.typeface = Builder.getTypeface(builder);
    this.codeTypeface = Builder.getCodeTypeface(builder);
    this.textSize = Builder.getTextSize(builder);
    this.codeTextSize = Builder.getCodeTextSize2(builder);
    this.fillStrokeWidth = Builder.getFillStrokeWidth(builder);
    this.fillColor = Builder.getFillColor(builder);
    this.headingTypeface = Builder.getHeadingTypeface(builder);
    this.headingScales = Builder.getHeadingScales(builder);
    this.mutedColor = Builder.getMutedColor(builder);
    this.mutedStrokeWidth = Builder.getMutedStrokeWidth(builder);
  }

  /**
   * Returns a Builder, not a finished style, pre-set with DensityScale conversions of 8dp margin,
   * 24dp base size, 4dp spacing, 1dp stroke and fill stroke, and 4dp muted stroke. Colors and
   * typefaces stay 0 or null, so the apply methods fall back to the paint's own values.
   */
  public static Builder fromContext(@NonNull Context context) {
    DensityScale densityScale = DensityScale.from(context);
    int margin = densityScale.dpToPx(8);
    int baseSize = densityScale.dpToPx(24);
    int spacing = densityScale.dpToPx(4);
    int strokeWidth = densityScale.dpToPx(1);
    int fillStrokeWith = densityScale.dpToPx(1);
    int mutedStrokeWidth = densityScale.dpToPx(4);

    return new Builder()
        .withMargin(margin)
        .withBaseSize(baseSize)
        .withSpacing(spacing)
        .withStrokeWidth(strokeWidth)
        .withFillStrokeWidth(fillStrokeWith)
        .withMutedStrokeWidth(mutedStrokeWidth);
  }

  /**
   * A fillColor of 0 keeps the paint's color, run through ColorUtils.withAlpha with 75. A negative
   * fillStrokeWidth, the builder's default -1, leaves the stroke width unchanged, while 0 is
   * applied.
   */
  public void applyFillStyle(@NonNull Paint paint) {
    paint.setColor(fillColor == 0 ? ColorUtils.withAlpha(paint.getColor(), 75) : fillColor);
    paint.setStyle(Paint.Style.FILL);
    if (fillStrokeWidth >= 0) {
      paint.setStrokeWidth(fillStrokeWidth);
    }
  }

  /**
   * Unlike the fill and muted styles, this sets no paint style, and the stroke width is skipped
   * only when it is exactly 0.
   */
  public void applyForegroundStyle(@NonNull Paint paint) {
    paint.setColor(foregroundColor == 0 ? paint.getColor() : foregroundColor);
    if (strokeWidth != 0) {
      paint.setStrokeWidth(strokeWidth);
    }
  }

  /**
   * Same pattern as applyFillStyle, but with 25 passed to withAlpha and mutedStrokeWidth as the
   * width.
   */
  public void applyMutedStyle(@NonNull Paint paint) {
    paint.setColor(mutedColor == 0 ? ColorUtils.withAlpha(paint.getColor(), 25) : mutedColor);
    paint.setStyle(Paint.Style.FILL);
    if (mutedStrokeWidth >= 0) {
      paint.setStrokeWidth(mutedStrokeWidth);
    }
  }

  public int getBaseSize() {
    return baseSize;
  }

  /**
   * Uses fake bold when no heading typeface is set, then multiplies the current text size by the
   * level's scale; level 3 with the default scales turns a 20px paint into 23.4px. The level must
   * be at least 1.
   */
  public void applyHeadingStyle(@NonNull Paint paint, int level) {
    if (headingTypeface == null) {
      paint.setFakeBoldText(true);
    } else {
      paint.setTypeface(headingTypeface);
    }

    float[] scales = this.headingScales == null ? defaultHeadingScales : this.headingScales;
    // A level above the number of scales goes to Errors3.fail and returns with the size untouched,
    // but the bold or typeface change above has already been applied.
    if (scales == null || scales.length < level) {
      Errors3.fail(String.format(Locale.US,
          "Supplied heading level: %d is invalid, where configured heading sizes are: `%s`", level,
          Arrays.toString(scales)));
      return;
    }

    paint.setTextSize(paint.getTextSize() * scales[level - 1]);
  }

  public int getSpacing() {
    // Spacing 0 derives a quarter of baseSize, rounded: a baseSize of 24 gives (int) (6 + 0.5) =
    // 6.
    return spacing == 0 ? (int) (baseSize * .25f + 0.5f) : spacing;
  }

  public void applyAccentStyle(@NonNull Paint paint) {
    // An accentColor of 0 falls back to the paint's color through withAlpha with 25; the style is
    // set to FILL in either case.
    int accentColor = this.accentColor == 0 ? ColorUtils.withAlpha(paint.getColor(), 25) : this.accentColor;
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(accentColor);
  }

  /**
   * For a plain Paint with no linkColor set, only the underline changes; a TextPaint takes its own
   * linkColor field instead.
   */
  public void applyLinkStyle(@NonNull Paint paint) {
    paint.setUnderlineText(underlineLinks);
    if (linkColor != 0) {
      paint.setColor(linkColor);
    } else if (paint instanceof TextPaint) {
      paint.setColor(((TextPaint) paint).linkColor);
    }
  }

  public int getMargin() {
    return margin;
  }

  public int getBoundedMargin(int dimen) {
    // Half of the smaller of baseSize and dimen, capped by a non-zero maxValue. With baseSize 24
    // and dimen 40 this gives 12; a maxValue of 10 returns 10, and a maxValue of 16 keeps 12.
    int proposed = Math.min(baseSize, dimen) / 2;
    return maxValue != 0 && maxValue <= proposed ? maxValue : proposed;
  }

  /**
   * Same as applyLinkStyle, but with linkColor 0 it reads the TextPaint's linkColor directly.
   */
  public void applyTextLinkStyle(@NonNull TextPaint textPaint) {
    textPaint.setUnderlineText(underlineLinks);
    if (linkColor != 0) {
      textPaint.setColor(linkColor);
    } else {
      textPaint.setColor(textPaint.linkColor);
    }
  }

  /**
   * A non-zero fallbackColor wins; otherwise the text color is passed through withAlpha with 25.
   */
  public int getFallbackColor(@NonNull Paint textPaint) {
    return fallbackColor != 0 ? fallbackColor : ColorUtils.withAlpha(textPaint.getColor(), 25);
  }

  /**
   * A primaryColor of 0 leaves the color as it is. With no typeface, MONOSPACE is set, and when
   * textSize is not positive the current size is scaled by 0.87, so a 20px paint becomes 17.4px.
   * With a typeface and no size, the size is left as is.
   */
  public void applyBaseStyle(@NonNull Paint textPaint) {
    if (primaryColor != 0) {
      textPaint.setColor(primaryColor);
    }

    if (typeface != null) {
      textPaint.setTypeface(typeface);
      if (textSize > 0) {
        textPaint.setTextSize(textSize);
      }
    } else {
      textPaint.setTypeface(Typeface.MONOSPACE);
      if (textSize > 0) {
        textPaint.setTextSize(textSize);
      } else {
        textPaint.setTextSize(textPaint.getTextSize() * .87f);
      }
    }
  }

  /**
   * The color comes from inlineCodeColor, then primaryColor, or is left unchanged. The typeface
   * comes from codeTypeface, then typeface, then MONOSPACE. The size comes from codeTextSize, then
   * textSize, and only the MONOSPACE branch scales by 0.87 when neither is positive.
   */
  public void applyCodeStyle(@NonNull Paint textPaint) {
    int codeColor = this.inlineCodeColor != 0 ? this.inlineCodeColor : primaryColor;
    if (codeColor != 0) {
      textPaint.setColor(codeColor);
    }

    Typeface codeTypeface = this.codeTypeface == null ? this.typeface : this.codeTypeface;
    if (codeTypeface != null) {
      textPaint.setTypeface(codeTypeface);

      int codeTextSize = this.codeTextSize > 0 ? this.codeTextSize : this.textSize;

      if (codeTextSize > 0) {
        textPaint.setTextSize(codeTextSize);
      }
    } else {
      textPaint.setTypeface(Typeface.MONOSPACE);
      int codeTextSize = this.codeTextSize > 0 ? this.codeTextSize : this.textSize;

      if (codeTextSize > 0) {
        textPaint.setTextSize(codeTextSize);
      } else {
        textPaint.setTextSize(textPaint.getTextSize() * .87f);
      }
    }
  }

  // Falls back to the fallback color, then to the paint color at reduced alpha.
  public int getCodeColor(@NonNull Paint textPaint) {
    int codeColor = this.codeColor == 0 ? fallbackColor : this.codeColor;
    return codeColor != 0 ? codeColor : ColorUtils.withAlpha(textPaint.getColor(), 25);
  }

  /**
   * Collects style values for MarkdownStyle. Only some fields have with-methods, so the others are
   * set directly on the public fields. The static getters are what MarkdownStyle's constructor
   * reads.
   */
  public static class Builder {

    public int accentColor;
    public int foregroundColor;
    public int strokeWidth;
    public int primaryColor;
    public int margin;
    public int linkColor;
    public int maxValue;
    public int textSize;
    public int codeColor;
    public int fallbackColor;
    public int baseSize;
    public Typeface typeface;
    public int fillColor;
    public Typeface headingTypeface;
    /**
     * -1 marks the fill stroke width as unset, since applyFillStyle applies any value of 0 or
     * more.
     */
    public int fillStrokeWidth = -1;
    /**
     * Links are underlined unless this is cleared.
     */
    public boolean underlineLinks = true;
    public int spacing;
    public int inlineCodeColor;
    public int codeTextSize;
    public Typeface codeTypeface;
    public float[] headingScales;
    public int mutedColor;
    /**
     * -1 means applyMutedStyle leaves the stroke width alone, as with fillStrokeWidth.
     */
    public int mutedStrokeWidth = -1;

    public static int getMutedStrokeWidth(@NonNull Builder builder) {
      return builder.mutedStrokeWidth;
    }

    public static int getPrimaryColor(@NonNull Builder builder) {
      return builder.primaryColor;
    }

    public static boolean isUnderlineLinks(@NonNull Builder builder) {
      return builder.underlineLinks;
    }

    public static int getSpacing(@NonNull Builder builder) {
      return builder.spacing;
    }

    public static int getCodeTextSize2(@NonNull Builder builder) {
      return builder.codeTextSize;
    }

    public static Typeface getCodeTypeface(@NonNull Builder builder) {
      return builder.codeTypeface;
    }

    public static float[] getHeadingScales(@NonNull Builder builder) {
      return builder.headingScales;
    }

    public static int getMutedColor(@NonNull Builder builder) {
      return builder.mutedColor;
    }


    public static Typeface getHeadingTypeface(@NonNull Builder builder) {
      return builder.headingTypeface;
    }

    public static int getFillColor(@NonNull Builder builder) {
      return builder.fillColor;
    }

    public static int getFillStrokeWidth(@NonNull Builder builder) {
      return builder.fillStrokeWidth;
    }

    public static Typeface getTypeface(@NonNull Builder builder) {
      return builder.typeface;
    }

    public static int getTextSize(@NonNull Builder builder) {
      return builder.textSize;
    }

    public static int getFallbackColor(@NonNull Builder builder) {
      return builder.fallbackColor;
    }

    public static int getBaseSize(@NonNull Builder builder) {
      return builder.baseSize;
    }

    public static int getLinkColor(@NonNull Builder builder) {
      return builder.linkColor;
    }

    public static int getMaxValueOf(@NonNull Builder builder) {
      return builder.maxValue;
    }

    public static int getMargin(@NonNull Builder builder) {
      return builder.margin;
    }

    public static int getStrokeWidth(@NonNull Builder builder) {
      return builder.strokeWidth;
    }

    public static int getForegroundColor(@NonNull Builder builder) {
      return builder.foregroundColor;
    }

    public static int getAccentColor(@NonNull Builder builder) {
      return builder.accentColor;
    }

    public static int getInlineCodeColor(@NonNull Builder builder) {
      return builder.inlineCodeColor;
    }

    public static int getCodeColor(@NonNull Builder builder) {
      return builder.codeColor;
    }

    public Builder withMutedStrokeWidth(int mutedStrokeWidth) {
      this.mutedStrokeWidth = mutedStrokeWidth;
      return this;
    }

    public Builder withMargin(int margin) {
      this.margin = margin;
      return this;
    }

    public Builder withFillColor(@ColorInt int fillColor) {
      this.fillColor = fillColor;
      return this;
    }

    public Builder withBaseSize(int baseSize) {
      this.baseSize = baseSize;
      return this;
    }

    public Builder withSpacing(int spacing) {
      this.spacing = spacing;
      return this;
    }

    /**
     * Each call makes a new style from the builder's current values, so the builder can be changed
     * and built again.
     */
    public MarkdownStyle build() {
      return new MarkdownStyle(this);
    }

    public Builder withStrokeWidth(int strokeWidth) {
      this.strokeWidth = strokeWidth;
      return this;
    }

    public Builder withFillStrokeWidth(int fillStrokeWidth) {
      this.fillStrokeWidth = fillStrokeWidth;
      return this;
    }

    public Builder withHeadingScales(float[] headingScales) {
      this.headingScales = headingScales;
      return this;
    }
  }
}
