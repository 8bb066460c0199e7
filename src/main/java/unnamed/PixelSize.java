/*
 * Represents a fixed corner size in pixels: resolve ignores the bounds and returns the stored
 * value, and equality, hashing and toString all use that value.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PixelSize implements CornerSize {
  public final float value;

  public PixelSize(float value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    } else if(!(other instanceof PixelSize)) {
      return false;
    } else {
      PixelSize that = (PixelSize)other;
      return this.value == that.value;
    }
  }

  @Override
  public float resolve(RectF bounds) {
    return this.value;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{Float.valueOf(this.getValue())});
  }

  public final float getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    // Float concatenation keeps the decimal part, so a value of 4 prints as "4.0px".
    return this.getValue() + "px";
  }
}
