/*
 * Holds the measurements of a bubble outline (corner value, arrow width, arrow height and arrow
 * offset) in four GuardedValue delegates, read and written through the properties table. reset
 * traces a rounded rectangle with a triangular arrow below its bottom edge into a Path. The sizes
 * default from the display density at construction and the offset starts at zero. updateOffset and
 * updateArrowOffset move the arrow toward the middle of a given span, so they must run before
 * reset for the drawn outline to use the new position.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Rect;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class BubbleArrowShape extends CallbackGuard implements PathResetter {
    public final GuardedValue roundDelegate;
    public final GuardedValue arrowWidthDelegate;
    public final GuardedValue arrowHeightDelegate;
    public final GuardedValue arrowOffsetDelegate;

    /**
     * Index order is fixed: 0 round, 1 arrowWidth, 2 arrowHeight, 3 arrowOffset. Each getter and
     * setter passes its own entry to its matching delegate.
     */
    public static final KProperty[] properties = {
            new PropertyReference1Impl(BubbleArrowShape.class, "round", "getRound()F", 0),
            new PropertyReference1Impl(BubbleArrowShape.class, "arrowWidth", "getArrowWidth()F", 0),
            new PropertyReference1Impl(BubbleArrowShape.class, "arrowHeight", "getArrowHeight()F", 0),
            new PropertyReference1Impl(BubbleArrowShape.class, "arrowOffset", "getArrowOffset()F", 0)
    };

    /**
     * Sizes are 8 times the density plus 0.5, with no rounding to whole pixels: a density of 2.0
     * gives 16.5 for both round and arrow width.
     */
    public BubbleArrowShape() {
        DisplayProperties scaled = DisplayProperties.Companion.getOrCreate();
        this.roundDelegate = CallbackGuard.createValue$default(this, ((8.0f * scaled.getDensity()) + 0.5f), null, null, 6, null);
        float scaled2 = DisplayProperties.Companion.getOrCreate().getDensity();
        this.arrowWidthDelegate = CallbackGuard.createValue$default(this, ((8.0f * scaled2) + 0.5f), null, null, 6, null);
        float scaled3 = DisplayProperties.Companion.getOrCreate().getDensity();
        // Half the arrow base times 1.73 (about √3), the height of an equilateral triangle on that
        // base. With a density of 2.0: base 16.5, height about 14.27.
        this.arrowHeightDelegate = CallbackGuard.createValue$default(this, ((((8.0f * scaled3) + 0.5f) / 2.0f) * 1.73f), null, null, 6, null);
        this.arrowOffsetDelegate = CallbackGuard.createValue$default(this, 0.0f, null, null, 6, null);
    }

    /**
     * As the code uses them, offset is the right extent, round is the full height reached by the
     * arrow tip, and half of arrowValue insets the left, top and right edges; the body's bottom
     * sits arrowHeight above round. Starting on that bottom at the arrow offset, the outline runs
     * left, then clockwise through four corner arcs whose diameter is twice the corner value. It
     * comes back along the bottom to the arrow's far base end, goes down to the tip midway across,
     * and closes.
     */
    @Override
    public void reset(Path path, float offset, float round, float arrowValue) {
        path.getClass();
        PathResetter.super.reset(path, offset, round, arrowValue);
        float diameter = getRound2() + getRound2();
        float radius = arrowValue / 2.0f;
        float left = offset - radius;
        float bottom = round - getArrowHeight2();
        // Start at the left end of the arrow's base
        path.moveTo(getArrowOffset2(), bottom);
        path.lineTo(getRound2() + radius, bottom);
        // Corner bottom-left
        path.arcTo(radius, bottom - diameter, radius + diameter, bottom, 90.0f, 90.0f, false);
        path.lineTo(radius, getRound2() + radius);
        // Corner top-left
        path.arcTo(radius, radius, radius + diameter, radius + diameter, 180.0f, 90.0f, false);
        path.lineTo(left - getRound2(), radius);
        // Corner top-right
        path.arcTo(left - diameter, radius, left, radius + diameter, 270.0f, 90.0f, false);
        path.lineTo(left, bottom - getRound2());
        // Corner bottom-right
        path.arcTo(left - diameter, bottom - diameter, left, bottom, 0.0f, 90.0f, false);
        // Draw the tail (Arrow)
        path.lineTo(getArrowOffset2() + getArrowWidth2(), bottom);
        path.lineTo(getArrowOffset2() + (getArrowWidth2() / 2.0f), round);
        path.close();
    }

    public final void setArrowOffset(float arrowValue) {
        arrowOffsetDelegate.setValue(this, properties[3], arrowValue);
    }

    public final float getArrowOffset2() {
        return ((Number) arrowOffsetDelegate.getValue(this, properties[3])).floatValue();
    }

    /**
     * Aims the arrow's middle at the center of left and right, halved as integers: 101 and 140
     * give 120, and subtracting half of a 16.5 width gives 111.75. The limits passed to
     * coerceInFloat leave the corner value on each side and room for the arrow's width before x;
     * when the limits cross, the target is kept as is. The offset is stored relative to coeff, and
     * true means the stored value changed.
     */
    public final boolean updateArrowOffset(int left, int right, int coeff, int x) {
        float round = ((left + right) / 2) - (getArrowWidth2() / 2.0f);
        float round2 = coeff + getRound2();
        float round3 = (x - getRound2()) - getArrowWidth2();
        if (round3 >= round2) {
            round = RangeUtils2.coerceInFloat(round, round2, round3);
        }
        float arrowOffset = getArrowOffset2();
        setArrowOffset(round - coeff);
        return !(arrowOffset == getArrowOffset2());
    }

    public final float getArrowWidth2() {
        return ((Number) arrowWidthDelegate.getValue(this, properties[1])).floatValue();
    }

    /**
     * The horizontal case uses the left/right edges and the vertical case the top/bottom edges.
     * span is the range to aim at and bounds the limits.
     */
    public final boolean updateOffset(Rect span, Rect bounds, boolean isHorizontal) {
        span.getClass();
        bounds.getClass();
        if (isHorizontal) {
            return updateArrowOffset(span.left, span.right, bounds.left, bounds.right);
        }
        return updateArrowOffset(span.top, span.bottom, bounds.top, bounds.bottom);
    }

    @Override
    public String toString() {
        return "BubbleVector(round=" + getRound2() + ", arrowWidth=" + getArrowWidth2() + ", arrowHeight=" + getArrowHeight2() + ", arrowOffset=" + getArrowOffset2() + ')';
    }

    public final float getRound2() {
        return ((Number) roundDelegate.getValue(this, properties[0])).floatValue();
    }

    public final float getArrowHeight2() {
        return ((Number) arrowHeightDelegate.getValue(this, properties[2])).floatValue();
    }
}
