/*
 * Corner size that adds a fixed offset to another corner size's radius and never lets the result
 * drop below zero. The constructor collapses chains of offsets, so inner is never an OffsetShape,
 * and equals compares these flattened forms.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetShape implements CornerSize {
    public final CornerSize inner;
    public final float offset;

    public OffsetShape(float f, CornerSize corner) {
        // Flatten nested offsets into a single one around the innermost size
        while (corner instanceof OffsetShape) {
            // For example, new OffsetShape(2, new OffsetShape(3, base)) stores base as inner with
            // an offset of 5.
            f += ((OffsetShape) corner).offset;
            corner = ((OffsetShape) corner).inner;
        }
        this.inner = corner;
        this.offset = f;
    }

    @Override
    public final float getAdjustedRadius(RectF rectF) {
        // For example, an inner radius of 4 with an offset of -6 yields 0 rather than -2.
        return Math.max(0.0f, this.inner.getAdjustedRadius(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetShape)) {
            return false;
        }
        OffsetShape offsetShape = (OffsetShape) obj;
        if (!this.inner.equals(offsetShape.inner) || this.offset != offsetShape.offset) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, Float.valueOf(this.offset)});
    }
}
