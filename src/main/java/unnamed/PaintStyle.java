package unnamed;

import android.content.Context;
import android.graphics.Paint;

import androidx.annotation.ColorInt;

/**
 * Class that holds various styling information that should be applied onto {@link Paint}.
 * <p>
 * Use {@link #newBuilder()} or {@link #defaultBuilder(Context)} to customize your style or directly
 * use {@link #defaultStyle(Context)} to quickly create a style with default params
 */
@SuppressWarnings("WeakerAccess")
public class PaintStyle {

    /**
     * @param context to use its density
     * @return new builder with density based defaults
     */
    public static Builder defaultBuilder(Context context) {
        final DensityConverter converter = DensityConverter.fromContext(context);
        return newBuilder()
                // 4 dp in pixels
                .padding(converter.dpToPx(4))
                // 1 dp in pixels
                .strokeWidth(converter.dpToPx(1));
    }

    /**
     * @param context to use its density
     * @return create style with default params, if you want to customize
     * any of default param, {@link #defaultBuilder(Context)} should be used
     */
    public static PaintStyle defaultStyle(Context context) {
        return defaultBuilder(context).build();
    }

    /**
     * @return create a new builder to customize/configure our styling
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public final int padding;
    public final int focusedColor;
    public final int pressedColor;
    public final int activeColor;
    public final int disabledColor;
    public final int strokeWidth;

    public PaintStyle(Builder builder) {
        this.padding = builder.padding;
        this.focusedColor = builder.focusedColor;
        this.strokeWidth = builder.strokeWidth;
        this.pressedColor = builder.pressedColor;
        this.disabledColor = builder.disabledColor;
        this.activeColor = builder.activeColor;
    }

    /**
     * Without a pressed color this derives one from the paint's current color, so call it only
     * after some other style has applied color. For example after
     * {@link #applyFocusedFill(Paint)} or {@link #applyActiveFill(Paint)}
     */
    public void applyPressedFill(Paint paint) {
        // With no pressed color set, the paint's current color is reused with alpha 22.
        paint.setColor(pressedColor != 0 ? pressedColor : ColorUtil.withAlpha(paint.getColor(), 22));
        paint.setStyle(Paint.Style.FILL);
    }

    public void applyDisabledFill(Paint paint) {
        paint.setColor(disabledColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public void applyFocusedFill(Paint paint) {
        // A focused color of 0 counts as unset, so the current color is reused with alpha 75.
        // Transparent black cannot be chosen explicitly.
        paint.setColor(focusedColor != 0 ? focusedColor : ColorUtil.withAlpha(paint.getColor(), 75));
        paint.setStyle(Paint.Style.FILL);
    }

    public void applyActiveFill(Paint paint) {
        // activeColor has no Builder setter, so it stays 0 unless the field is assigned directly.
        paint.setColor(activeColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public int resolveStrokeWidth(Paint currentPaint) {
        // A value of -1 means use the paint's own stroke width, rounded to nearest. For example
        // 2.4 gives 2 and 2.5 gives 3.
        return strokeWidth == -1
                ? (int) (0.5F + currentPaint.getStrokeWidth())
                : strokeWidth;
    }

    public int getPadding() {
        return padding;
    }

    public static class Builder {

        public int padding;

        @ColorInt
        public int pressedColor;

        @ColorInt
        public int focusedColor;

        @ColorInt
        public int activeColor;

        @ColorInt
        public int disabledColor;

        public int strokeWidth;

        public Builder() {
            // -1 marks stroke width as unset. resolveStrokeWidth then falls back to the paint's
            // width.
            this.strokeWidth = -1;
        }

        public Builder padding(int padding) {
            this.padding = padding;
            return this;
        }

        public Builder strokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public PaintStyle build() {
            return new PaintStyle(this);
        }
    }
}
