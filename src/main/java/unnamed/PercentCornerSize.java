/*
 * Gives a fixed corner radius for rectangular bounds, limited so it never goes past half the
 * shorter side. Equality and hashing both depend only on the stored float.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

/** A {@code CornerSize} clamped between zero and half of the shorter edge. */
public final class PercentCornerSize implements CornerSize {

  public final float percent;

  public PercentCornerSize(float percent) {
    this.percent = percent;
  }

  public static float getHalfShorterEdge(RectF bounds) {
    return Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f);
  }
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PercentCornerSize)) {
      return false;
    }
    PercentCornerSize that = (PercentCornerSize) o;
    return percent == that.percent;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    // For 100 by 40 bounds the cap is min(50, 20) = 20, so 30 gives 20 and -5 gives 0.
    return MathHelpers.clamp(this.percent, 0.0f, getHalfShorterEdge(bounds));
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{percent});
  }
}
