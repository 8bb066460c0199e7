/*
 * Measures a corner radius as a fixed fraction of a rectangle's shorter side, and compares
 * instances by that fraction. For example, a scale of 0.25 on a 200 by 80 rectangle gives a radius
 * of 0.25 × 80 = 20.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class ScaleSpec implements RectMeasurer {
   
   public final float   scale;
   
   public ScaleSpec(float   scale) {
      super();
      this.scale = scale;
   }
   
   /**
    * Returns the smaller of the width or the height.
    */
   private static float minSide(RectF rect) {
      return Math.min(rect.width(), rect.height());
   }
   
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ScaleSpec)) {
         return false;
      } else {
         return this.scale == ((ScaleSpec)other).scale;
      }
   }
   
   @Override
   public float measureCornerRadius(RectF rect) {
      return this.scale * minSide(rect);
   }
   
   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{Float.valueOf(this.scale)});
   }
   
   @Override
   public String toString() {
      // Truncates toward zero, so a scale of 0.259 prints as 25%.
      return (int)(this.getScale() * 100.0F) + "%";
   }
   
   public float getScale() {
      return this.scale;
   }
}
