/*
 * Corner-radius measurer that adds a fixed offset to another measurer's radius and never reports a
 * negative value.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PlusConstantShape implements RectMeasurer {
    public final float offset;
    public final RectMeasurer base;

    public PlusConstantShape(float offset, RectMeasurer base) {
        // Nested instances are flattened so the base is never a PlusConstantShape: 2 wrapped
        // around (3 around b) becomes offset 5 over b, and equals compares that flattened form.
        while (base instanceof PlusConstantShape) {
            PlusConstantShape shape = ((PlusConstantShape) base);
            offset += shape.offset;
            base = shape.base;
        }
        this.base = base;
        this.offset = offset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlusConstantShape)) {
            return false;
        }
        PlusConstantShape shape = ((PlusConstantShape) obj);
        return base.equals(shape.base) && offset == shape.offset;
    }

    @Override
    public float measureCornerRadius(RectF rectF) {
        // Clamped at zero: base 4 with offset -6 gives 0.
        return Math.max(0f, base.measureCornerRadius(rectF) + offset);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{base, Float.valueOf(offset)});
    }
}
