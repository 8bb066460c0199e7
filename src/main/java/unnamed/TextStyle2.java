/*
 * Immutable colors and stroke width for painting a view in base, pressed, focused, disabled and
 * active states, filled in through a mutable Builder. Each apply method sets the paint color and
 * FILL style. Pressed and focused fall back to a translucent copy of the paint's current color
 * when their color is 0. defaultBuilder sets baseColor and strokeWidth from the pixel values of
 * 4dp and 1dp for the context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

public class TextStyle2 {

    /**
     * -1 means unset, in which case resolveStrokeWidth uses the paint's own width.
     */
    public final int strokeWidth;
    public final int baseColor;
    public final int pressedColor;
    public final int focusedColor;
    public final int disabledColor;
    public final int activeColor;

    public TextStyle2(Builder builder) {
        this.baseColor = Builder.baseColorOf(builder);
        this.pressedColor = Builder.pressedColorOf(builder);
        this.strokeWidth = Builder.strokeWidthOf(builder);
        this.focusedColor = Builder.focusedColorOf(builder);
        this.disabledColor = Builder.disabledColorOf(builder);
        this.activeColor = Builder.activeColorOf(builder);
    }

    public static Builder defaultBuilder(Context context) {
        DensityScale density = DensityScale.from(context);
        return TextStyle2.builder()
                .baseColor(density.dpToPx(4))
                .strokeWidth(density.dpToPx(1));
    }

    public static TextStyle2 create(Context context) {
        return defaultBuilder(context).build();
    }

    public int resolveStrokeWidth(Paint paint) {
        // Rounds the paint's float width to the nearest int: 2.6 + 0.5 = 3.1 gives 3, while 2.4 +
        // 0.5 = 2.9 gives 2.
        return this.strokeWidth == -1 ? (int) (paint.getStrokeWidth() + 0.5F) : this.strokeWidth;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public int focusedColor;
        public int disabledColor;
        public int baseColor;
        public int activeColor;
        public int pressedColor;
        /**
         * -1 marks the width unset; the colors default to 0, which applyPressed and applyFocused
         * treat as no explicit color.
         */
        public int strokeWidth = -1;

        public static int focusedColorOf(Builder builder) {
            return builder.focusedColor;
        }

        public static int disabledColorOf(Builder builder) {
            return builder.disabledColor;
        }

        public static int baseColorOf(Builder builder) {
            return builder.baseColor;
        }

        public Builder baseColor(int baseColor) {
            this.baseColor = baseColor;
            return this;
        }

        public Builder strokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public static int activeColorOf(Builder builder) {
            return builder.activeColor;
        }

        public static int pressedColorOf(Builder builder) {
            return builder.pressedColor;
        }

        public static int strokeWidthOf(Builder builder) {
            return builder.strokeWidth;
        }

        public TextStyle2 build() {
            return new TextStyle2(this);
        }
    }

    public void applyFocused(Paint paint) {
        // A 0 focused color reuses the current paint color at alpha 0x16, fainter than the 0x4B
        // alpha used for pressed.
        paint.setColor(this.focusedColor == 0 ? ColorUtils.withAlpha(paint.getColor(), 0x16) : this.focusedColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getBaseColor() {
        return baseColor;
    }

    public void applyPressed(Paint paint) {
        paint.setColor(this.pressedColor == 0 ? ColorUtils.withAlpha(paint.getColor(), 0x4B) : this.pressedColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public void applyDisabled(Paint paint) {
        // Unlike pressed and focused, a 0 color here is applied as is, which is fully transparent.
        paint.setColor(disabledColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public void applyActive(Paint paint) {
        paint.setColor(activeColor);
        paint.setStyle(Paint.Style.FILL);
    }
}
