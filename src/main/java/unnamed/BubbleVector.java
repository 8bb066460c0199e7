package unnamed;

import android.graphics.Path;
import android.graphics.Rect;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Speech-bubble outline: a rounded rectangle with a triangular arrow on the bottom edge,
 * positioned by arrowOffset.
 */
public final class BubbleVector extends ShapeBase implements PathResetter {

    public static final KProperty<Object>[] properties = {
            new PropertyReference1Impl(BubbleVector.class, "round", "getRound()F", 0),
            new PropertyReference1Impl(BubbleVector.class, "arrowWidth", "getArrowWidth()F", 0),
            new PropertyReference1Impl(BubbleVector.class, "arrowHeight", "getArrowHeight()F", 0),
            new PropertyReference1Impl(BubbleVector.class, "arrowOffset", "getArrowOffset()F", 0)
    };

    /**
     * This is 8dp plus 0.5; at density 2.0 it is 16.5.
     */
    public final NotifyingProperty round = ShapeBase.createProperty$default(this, (8f * Dimens.companion.getDensity().getValue() + 0.5f), null, null, 6, null);
    public final NotifyingProperty arrowWidth = ShapeBase.createProperty$default(this, (8f * Dimens.companion.getDensity().getValue() + 0.5f), null, null, 6, null);
    /**
     * Half the width times 1.73 (about √3) makes the arrow equilateral; at density 2.0 this is
     * 8.25 * 1.73 ≈ 14.27.
     */
    public final NotifyingProperty arrowHeight = ShapeBase.createProperty$default(this, (((8f * Dimens.companion.getDensity().getValue() + 0.5f) / 2) * 1.73f), null, null, 6, null);
    public final NotifyingProperty arrowOffset = ShapeBase.createProperty$default(this, 0f, null, null, 6, null);

    public final float getRound() {
        return ((Number) this.round.getValue(this, properties[0])).floatValue();
    }

    public final float getArrowWidth() {
        return ((Number) this.arrowWidth.getValue(this, properties[1])).floatValue();
    }

    public final float getArrowHeight() {
        return ((Number) this.arrowHeight.getValue(this, properties[2])).floatValue();
    }

    public final float getArrowOffset() {
        return ((Number) this.arrowOffset.getValue(this, properties[3])).floatValue();
    }

    public final void setArrowOffset(float f) {
        this.arrowOffset.setValue(this, properties[3], f);
    }

    @Override
    public void reset(Path path, float originLeft, float originBottom, float height) {
        PathResetter.super.reset(path, originLeft, originBottom, height);
        float round2 = getRound();
        // round3 is the arc box size, twice the corner radius.
        float round3 = getRound() + round2;
        // f is the left and top inset; the right edge is originLeft minus that same inset.
        float f = height / 2.0f;
        float f2 = originLeft - f;
        // The body's bottom sits arrowHeight above originBottom, so the arrow tip lands on
        // originBottom.
        float arrowHeight2 = originBottom - getArrowHeight();
        // Starts at the arrow's left base and walks through all four corners before drawing the
        // tip.
        path.moveTo(getArrowOffset(), arrowHeight2);
        path.lineTo(f + getRound(), arrowHeight2);
        path.arcTo(f, arrowHeight2 - round3, round3 + f, arrowHeight2, 90.0f, 90.0f, false);
        path.lineTo(f, f + getRound());
        float f3 = round3 + f;
        path.arcTo(f, f, f3, f3, 180.0f, 90.0f, false);
        path.lineTo(f2 - getRound(), f);
        float f4 = f2 - round3;
        path.arcTo(f4, f, f2, f3, 270.0f, 90.0f, false);
        path.lineTo(f2, arrowHeight2 - getRound());
        path.arcTo(f4, arrowHeight2 - round3, f2, arrowHeight2, 0.0f, 90.0f, false);
        path.lineTo(getArrowOffset() + getArrowWidth(), arrowHeight2);
        path.lineTo(getArrowOffset() + (getArrowWidth() / 2.0f), originBottom);
        path.close();
    }

    /**
     * Centres the arrow on the anchor's midpoint, clamped so it stays clear of the rounded
     * corners; returns true only if the offset changed.
     */
    public final boolean updateArrowOffset(int left, int right, int otherMin, int otherMax) {
        float coerceAtLeast;
        float arrowOffset2 = getArrowOffset();
        float f = (float) otherMin;
        float round2 = getRound() + f;
        float round3 = ((float) otherMax) - getRound();
        float arrowWidth2 = getArrowWidth();
        float f2 = round3 - arrowWidth2;
        // Integer division: (10 + 15) / 2 = 12 before half the arrow width is subtracted.
        float round4 = ((float) ((left + right) / 2)) - (arrowWidth2 / 2.0f);
        // If the span is too narrow for the arrow, the unclamped centre is used.
        if (f2 >= round2) {
            coerceAtLeast = RangeUtils2.coerceInFloat(round4, round2, f2);
        } else {
            coerceAtLeast = round4;
        }
        // Stored relative to otherMin, the start of the bubble's own span.
        setArrowOffset(coerceAtLeast - f);
        return !(arrowOffset2 == getArrowOffset());
    }

    public final boolean updateFromRects(Rect origin, Rect relative, boolean horizontal) {
        // horizontal uses left and right edges; otherwise top and bottom.
        return horizontal ? updateArrowOffset(origin.left, origin.right, relative.left, relative.right) : updateArrowOffset(origin.top, origin.bottom, relative.top, relative.bottom);
    }

    @Override
    public String toString() {
        return "BubbleVector(round=" + this.getRound() + ", arrowWidth=" + this.getArrowWidth() + ", arrowHeight=" + this.getArrowHeight() + ", arrowOffset=" + this.getArrowOffset() + ')';
    }
}
