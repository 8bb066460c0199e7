/*
 * Corner radius given as a fraction of a rectangle's shorter side; equality and hashing use only
 * that fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentSize implements CornerRadiusSource {
    public final float ratio;

    public PercentSize(float f) {
        this.ratio = f;
    }

    public float getRatio() {
        return this.ratio;
    }

    @Override
    public float getCornerRadius(RectF rectF) {
        // For example, a ratio of 0.25 on a 200 by 80 rectangle gives 0.25 * 80 = 20.
        return this.ratio * minDimension(rectF);
    }

    private static float minDimension(RectF rectF) {
        return Math.min(rectF.width(), rectF.height());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PercentSize)) {
            return false;
        }
        // Uses exact float comparison, so 0.5f and 0.50001f are not equal.
        if (this.ratio == ((PercentSize) other).ratio) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.ratio)});
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The cast truncates toward zero, so a ratio of 0.255 prints as 25%.
        sb.append((int) (this.ratio * 100.0f));
        sb.append("%");
        return sb.toString();
    }
}
