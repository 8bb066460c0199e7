/*
 * Holds fixed drawing settings for rendered text and applies them to Paint objects for quotes,
 * headings, code, links, fills, bullets and thematic breaks. Values come from TextStyleBuilder,
 * and fromContext presets its sizes in pixels for the given context. Most apply methods treat a
 * zero color or size as unset and fall back to the paint's own color, often at reduced alpha, or
 * to a scaled text size. Paints are changed in place.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.ColorInt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public class TextStyle {
    /**
     * Per-level text size multipliers indexed by level minus one; null makes applyHeadingStyle use
     * defaultHeadingScales.
     */
    @Nullable
    public final float[] headingScales;

    @Nullable
    public final Typeface typeface;

    @Nullable
    public final Typeface codeTypeface;

    @Nullable
    public final Typeface headingTypeface;

    public final int maxWidth;

    @ColorInt
    public final int fillColor;

    public final int blockTextSize;

    public final int quoteWidth;

    /**
     * Stroke width for applyQuote; a negative value, the builder default, leaves the paint's width
     * alone.
     */
    public final int listStrokeWidth;

    @ColorInt
    public final int quoteColor;

    /**
     * Returned by getRuleHeight as a color int, with bulletColor as fallback.
     */
    @ColorInt
    public final int ruleHeight;

    @ColorInt
    public final int headingColor;

    public final int textSize;

    public final int strokeWidth;

    @ColorInt
    public final int linkColor;

    @ColorInt
    public final int codeColor;

    @ColorInt
    public final int bulletColor;

    /**
     * Positive values set code text size in applyCodeStyle, after blockTextSize, and in
     * applyHeadingTypeface.
     */
    public final int textSizeOverride;

    @ColorInt
    public final int textColor;

    /**
     * Stroke width for applyThematicBreak; a negative value leaves the paint's width alone.
     */
    public final int thematicBreakHeight;

    @ColorInt
    public final int thematicBreakColor;

    public final boolean underlineText;

    public final int borderWidth;

    @NotNull
    public static final float[] defaultHeadingScales = {2f, 1.5f, 1.17f, 1f, 0.83f, 0.67f}; // Non-nullable array

    public TextStyle(@NotNull TextStyleBuilder builder) {
        this.linkColor = builder.linkColor;
        this.underlineText = builder.underlineText;
        this.textSize = builder.textSize;
        this.strokeWidth = builder.strokeWidth;
        this.fillColor = builder.fillColor;
        this.textColor = builder.textColor;
        this.borderWidth = builder.borderWidth;
        this.maxWidth = builder.maxWidth;
        this.headingColor = builder.headingColor;
        this.codeColor = builder.codeColor;
        this.bulletColor = builder.bulletColor;
        this.ruleHeight = builder.ruleHeight;
        this.quoteWidth = builder.quoteWidth;
        this.codeTypeface = builder.codeTypeface;
        this.typeface = builder.typeface;
        this.textSizeOverride = builder.textSizeOverride;
        this.blockTextSize = builder.blockTextSize;
        this.listStrokeWidth = builder.listStrokeWidth;
        this.quoteColor = builder.quoteColor;
        this.headingTypeface = builder.headingTypeface;
        this.headingScales = builder.headingScales; // Can be null, but defaulted to defaultHeadingScales in usage
        this.thematicBreakColor = builder.thematicBreakColor;
        this.thematicBreakHeight = builder.thematicBreakHeight;
    }

    /**
     * Returns a builder rather than a style, so callers can change any preset before build; quote
     * width, text size, stroke, border, list stroke and thematic break height get dp values
     * converted to pixels.
     */
    @NotNull
    public static TextStyleBuilder fromContext(@NotNull Context context) {
        DensityConverter density = DensityConverter.fromContext(context);
        return new TextStyleBuilder()
                .setQuoteWidth(density.dpToPx(8))
                .setTextSize(density.dpToPx(24))
                .setStrokeWidth(density.dpToPx(4))
                .setBorderWidth(density.dpToPx(1))
                .setListStrokeWidth(density.dpToPx(1))
                .setThematicBreakHeight(density.dpToPx(4));
    }

    public void applyTextAndBorder(@NotNull Paint paint) {
        // A zero textColor keeps the paint's color, and a zero borderWidth keeps its stroke width.
        paint.setColor(textColor != 0 ? textColor : paint.getColor());
        if (borderWidth != 0) {
            paint.setStrokeWidth(borderWidth);
        }
    }

    public void applyQuote(@NotNull Paint paint) {
        // Without a quoteColor the paint's own color is reused with alpha 75 through
        // ColorUtil.withAlpha.
        paint.setColor(quoteColor != 0 ? quoteColor : ColorUtil.withAlpha(paint.getColor(), 75));
        paint.setStyle(Paint.Style.FILL);
        if (listStrokeWidth >= 0) {
            paint.setStrokeWidth(listStrokeWidth);
        }
    }

    public void applyThematicBreak(@NotNull Paint paint) {
        // Unset color falls back to the paint's color with alpha 25; the builder default height of
        // -1 leaves stroke width unchanged.
        paint.setColor(thematicBreakColor != 0 ? thematicBreakColor : ColorUtil.withAlpha(paint.getColor(), 25));
        paint.setStyle(Paint.Style.FILL);
        if (thematicBreakHeight >= 0) {
            paint.setStrokeWidth(thematicBreakHeight);
        }
    }

    public int getTextSize() {
        return textSize;
    }

    public void applyHeadingStyle(@NotNull Paint paint, int level) {
        if (headingTypeface == null) {
            paint.setFakeBoldText(true);
        } else {
            paint.setTypeface(headingTypeface);
        }

        float[] scales = headingScales != null ? headingScales : defaultHeadingScales;
        // Levels are one-based and only checked against the array length: with defaults, level 3
        // multiplies the current size by 1.17, and level 7 throws IllegalStateException listing
        // the configured sizes.
        if (scales == null || scales.length < level) {
            //noinspection StringFormatInvalid
            String errorMessage = String.format(Locale.US,
                    "Supplied heading level: %d is invalid, where configured heading sizes are: `%s`",
                    level, Arrays.toString(scales));
            Intrinsics.throwIllegalState(errorMessage);
            return;
        }
        paint.setTextSize(paint.getTextSize() * scales[level - 1]);
    }

    public int getStrokeWidth() {
        // Zero strokeWidth derives a rounded quarter of textSize: textSize 24 gives (int) (0.5 +
        // 6) = 6, and 26 gives (int) 7.0 = 7.
        return strokeWidth == 0 ? (int) (0.5f + textSize * 0.25f) : strokeWidth;
    }

    public void applyFill(@NotNull Paint paint) {
        // Fill falls back to the paint's color with alpha 25 when fillColor is zero.
        int actualFillColor = fillColor != 0 ? fillColor : ColorUtil.withAlpha(paint.getColor(), 25);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(actualFillColor);
    }

    public void applyLinkColor(@NotNull Paint paint) {
        // Underline follows the flag, true by default in the builder; with no linkColor a
        // TextPaint takes its own linkColor, while a plain Paint keeps its color.
        paint.setUnderlineText(underlineText);
        if (linkColor != 0) {
            paint.setColor(linkColor);
        } else if (paint instanceof TextPaint) {
            paint.setColor(((TextPaint) paint).linkColor);
        }
    }

    public int getQuoteWidth() {
        return quoteWidth;
    }

    public void applyCodeStyle(@NotNull Paint paint) {
        // Code color falls back to headingColor; with both zero the paint's color stays.
        int actualCodeColor = codeColor != 0 ? codeColor : headingColor != 0 ? headingColor : 0;
        if (actualCodeColor != 0) {
            paint.setColor(actualCodeColor);
        }

        // typeface takes priority over codeTypeface. Size is blockTextSize if positive, else
        // textSizeOverride if positive; with neither, a custom typeface keeps the size while the
        // monospace fallback shrinks it to 87%, e.g. 20 px to 17.4.
        Typeface actualTypeface = typeface != null ? typeface : codeTypeface;
        if (actualTypeface != null) {
            paint.setTypeface(actualTypeface);
            int actualTextSize = blockTextSize > 0 ? blockTextSize : textSizeOverride;
            if (actualTextSize > 0) {
                paint.setTextSize(actualTextSize);
            }
        } else {
            paint.setTypeface(Typeface.MONOSPACE);
            int actualTextSize = blockTextSize > 0 ? blockTextSize : textSizeOverride;
            if (actualTextSize > 0) {
                paint.setTextSize(actualTextSize);
            } else {
                paint.setTextSize(paint.getTextSize() * 0.87f);
            }
        }
    }

    public int clampToMaxWidth(int width) {
        // Half the smaller of textSize and width, capped by a nonzero maxWidth: textSize 24 and
        // width 100 give 12; maxWidth 8 gives 8, while maxWidth 20 still gives 12.
        int right = Math.min(textSize, width) / 2;
        return maxWidth == 0 || maxWidth > right ? right : maxWidth;
    }

    public void applyLinkStyle(@NotNull TextPaint paint) {
        paint.setUnderlineText(underlineText);
        // Same as applyLinkColor, but the argument is always a TextPaint, so its linkColor is
        // always the fallback.
        if (linkColor != 0) {
            paint.setColor(linkColor);
        } else {
            paint.setColor(paint.linkColor);
        }
    }

    public int getBulletColor(@NotNull Paint paint) {
        // Zero bulletColor falls back to the paint's color with alpha 25.
        return bulletColor != 0 ? bulletColor : ColorUtil.withAlpha(paint.getColor(), 25);
    }

    public void applyHeadingTypeface(@NotNull Paint paint) {
        if (headingColor != 0) {
            paint.setColor(headingColor);
        }

        // Only codeTypeface and textSizeOverride are consulted here, unlike applyCodeStyle; the
        // monospace fallback without an override shrinks the size to 87%.
        if (codeTypeface != null) {
            paint.setTypeface(codeTypeface);
            if (textSizeOverride > 0) {
                paint.setTextSize(textSizeOverride);
            }
        } else {
            paint.setTypeface(Typeface.MONOSPACE);
            if (textSizeOverride > 0) {
                paint.setTextSize(textSizeOverride);
            } else {
                paint.setTextSize(paint.getTextSize() * 0.87f);
            }
        }
    }

    public int getRuleHeight(@NotNull Paint paint) {
        // Fallback chain: ruleHeight, then bulletColor, then the paint's color with alpha 25.
        int actualRuleHeight = ruleHeight != 0 ? ruleHeight : bulletColor;
        return actualRuleHeight != 0 ? actualRuleHeight : ColorUtil.withAlpha(paint.getColor(), 25);
    }

    // Builder class
    public static class TextStyleBuilder {
        /**
         * Mutable settings with chainable setters for some fields; the rest are public and set
         * directly. Zero means unset for most apply methods.
         */
        public int maxWidth;
        public int textSize;

        @ColorInt
        public int linkColor;

        public int codeColor;
        public int blockTextSize;
        public int quoteWidth;

        @ColorInt
        public int fillColor;

        public int ruleHeight;

        @ColorInt
        public int headingColor;

        @ColorInt
        public int bulletColor;

        @ColorInt
        public int thematicBreakColor;

        @ColorInt
        public int quoteColor;

        public int textSizeOverride;

        @Nullable
        public Typeface headingTypeface;

        @Nullable
        public Typeface codeTypeface;

        @Nullable
        public Typeface typeface;

        @Nullable
        public float[] headingScales;

        @ColorInt
        public int textColor;

        public int borderWidth;
        public int strokeWidth;
        public boolean underlineText = true;

        /**
         * -1 marks these widths as unset, so the apply methods skip setStrokeWidth; fromContext
         * replaces both with dp values.
         */
        public int thematicBreakHeight = -1;
        public int listStrokeWidth = -1;

        @NotNull
        public TextStyleBuilder setQuoteWidth(int width) {
            this.quoteWidth = width;
            return this;
        }

        @NotNull
        public TextStyleBuilder setQuoteColor(int color) {
            this.quoteColor = color;
            return this;
        }

        @NotNull
        public TextStyleBuilder setTextSize(int size) {
            this.textSize = size;
            return this;
        }

        @NotNull
        public TextStyleBuilder setStrokeWidth(int width) {
            this.strokeWidth = width;
            return this;
        }

        @NotNull
        public TextStyleBuilder setThematicBreakHeight(int height) {
            this.thematicBreakHeight = height;
            return this;
        }

        @NotNull
        public TextStyleBuilder setHeadingScales(@Nullable float[] scales) {
            this.headingScales = scales;
            return this;
        }

        @NotNull
        public TextStyleBuilder setBorderWidth(int width) {
            this.borderWidth = width;
            return this;
        }

        @NotNull
        public TextStyleBuilder setListStrokeWidth(int width) {
            this.listStrokeWidth = width;
            return this;
        }

        @NotNull
        public TextStyle build() {
            return new TextStyle(this);
        }
    }
}
