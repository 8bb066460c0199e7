/*
 * Shared static Rect, RectF and Paint created once at class load, the Paint with flag 1
 * (Paint.ANTI_ALIAS_FLAG). Every caller gets the same mutable instances, so leftover state from
 * one use carries into the next.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public abstract class PaintCache {
   public static final Rect tmpRect;
   public static final RectF tmpRectF;
   public static final Paint sharedPaint;

   static {
      tmpRect = new Rect();
      tmpRectF = new RectF();
      sharedPaint = new Paint(1);
   }

   public static Paint getSharedPaint() {
      return sharedPaint;
   }

   public static Rect getTmpRect() {
      return tmpRect;
   }

   public static RectF getTmpRectF() {
      return tmpRectF;
   }
}
