/*
 * Describes a rounded-rectangle outline with a small triangular arrow on its bottom edge, used as
 * a PathResetter shape. Four notifying properties hold the corner radius, the arrow size and the
 * arrow position. reset rebuilds a Path from these values. updateArrowOffset and updateFromRects
 * move the arrow so it lines up with an anchor span while staying inside the straight part of
 * another span.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Rect;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class BubbleVector extends ShapeBase implements PathResetter {

    /**
     * The getters and the setter pass indices 0 to 3 to the property delegates, so the order of
     * this array must stay in step with them.
     */
    public static final KProperty<Object>[] properties = {
            new PropertyReference1Impl(BubbleVector.class, "round", "getRound()F", 0),
            new PropertyReference1Impl(BubbleVector.class, "arrowWidth", "getArrowWidth()F", 0),
            new PropertyReference1Impl(BubbleVector.class, "arrowHeight", "getArrowHeight()F", 0),
            new PropertyReference1Impl(BubbleVector.class, "arrowOffset", "getArrowOffset()F", 0)
    };

    public final NotifyingProperty round = ShapeBase.createProperty$default(this, (8f * Dimens.companion.getDensity().getValue() + 0.5f), null, null, 6, null);
    public final NotifyingProperty arrowWidth = ShapeBase.createProperty$default(this, (8f * Dimens.companion.getDensity().getValue() + 0.5f), null, null, 6, null);
    /**
     * Defaults scale with density: at density 2, round and arrowWidth are 16.5, and arrowHeight is
     * 8.25 × 1.73 ≈ 14.27, close to the height of an equilateral triangle on that width.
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

    public final void setArrowOffset(float offset) {
        this.arrowOffset.setValue(this, properties[3], offset);
    }

    /**
     * Traces the outline from the arrow's left base through the bottom-left, top-left, top-right
     * and bottom-right corners. It then runs back along the bottom to the arrow's right base and
     * down to the tip at originBottom, and close() joins the tip to the start. originLeft serves
     * as the right extent. With originLeft 100, originBottom 50, height 2 and the density-2
     * defaults, inset is 1, right is 99 and bodyBottom ≈ 35.73.
     */
    @Override
    public void reset(Path path, float originLeft, float originBottom, float height) {
        PathResetter.super.reset(path, originLeft, originBottom, height);
        float radius = getRound();
        // arcSize is the arc box size, twice the corner radius.
        float arcSize = getRound() + radius;
        // inset is used on the left and top; the right edge is originLeft minus that same inset.
        float inset = height / 2.0f;
        float right = originLeft - inset;
        float bodyBottom = originBottom - getArrowHeight();
        // arrowOffset is an x position measured from 0, not from the inset.
        path.moveTo(getArrowOffset(), bodyBottom);
        path.lineTo(inset + getRound(), bodyBottom);
        path.arcTo(inset, bodyBottom - arcSize, arcSize + inset, bodyBottom, 90.0f, 90.0f, false);
        path.lineTo(inset, inset + getRound());
        float arcEnd = arcSize + inset;
        path.arcTo(inset, inset, arcEnd, arcEnd, 180.0f, 90.0f, false);
        path.lineTo(right - getRound(), inset);
        float rightArcLeft = right - arcSize;
        path.arcTo(rightArcLeft, inset, right, arcEnd, 270.0f, 90.0f, false);
        path.lineTo(right, bodyBottom - getRound());
        path.arcTo(rightArcLeft, bodyBottom - arcSize, right, bodyBottom, 0.0f, 90.0f, false);
        path.lineTo(getArrowOffset() + getArrowWidth(), bodyBottom);
        path.lineTo(getArrowOffset() + (getArrowWidth() / 2.0f), originBottom);
        path.close();
    }

    /**
     * Centres the arrow on the midpoint of left..right, then clamps it so it stays at least round
     * away from both ends of otherMin..otherMax. The stored offset is relative to otherMin, and
     * the result is whether the offset changed.
     */
    public final boolean updateArrowOffset(int left, int right, int otherMin, int otherMax) {
        float clamped;
        float oldOffset = getArrowOffset();
        float start = (float) otherMin;
        float minOffset = getRound() + start;
        float maxEnd = ((float) otherMax) - getRound();
        float width = getArrowWidth();
        float maxOffset = maxEnd - width;
        // Integer division truncates the midpoint: left 3 and right 6 give 4, not 4.5.
        float centred = ((float) ((left + right) / 2)) - (width / 2.0f);
        // When the other span is narrower than 2 × round + arrowWidth, the clamp range is empty
        // and the unclamped centre is kept. Example: left 40, right 60, otherMin 10, otherMax 110,
        // with round and width both 16.5. The centre 41.75 lies in 26.5..77, so the stored offset
        // is 31.75.
        if (maxOffset >= minOffset) {
            clamped = RangeUtils2.coerceInFloat(centred, minOffset, maxOffset);
        } else {
            clamped = centred;
        }
        setArrowOffset(clamped - start);
        // Exact float comparison, so any change, however small, reports true.
        return !(oldOffset == getArrowOffset());
    }

    /**
     * horizontal selects the x edges of both rects; otherwise their y edges are used.
     */
    public final boolean updateFromRects(Rect origin, Rect relative, boolean horizontal) {
        return horizontal ? updateArrowOffset(origin.left, origin.right, relative.left, relative.right) : updateArrowOffset(origin.top, origin.bottom, relative.top, relative.bottom);
    }

    @Override
    public String toString() {
        return "BubbleVector(round=" + this.getRound() + ", arrowWidth=" + this.getArrowWidth() + ", arrowHeight=" + this.getArrowHeight() + ", arrowOffset=" + this.getArrowOffset() + ')';
    }
}
