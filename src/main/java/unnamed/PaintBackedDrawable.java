/*
 * Base Drawable that owns one Paint, built on the first getPaint through the overridable
 * createPaint hook. By default that paint is anti-aliased, dithered and fill-style. setAlpha
 * forwards to the paint, opacity is reported as unknown, and color filters are ignored.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import kotlin.LazyThreadSafetyMode;

public abstract class PaintBackedDrawable extends Drawable {
   public final LazyValue paintLazy;

   public PaintBackedDrawable() {
      super();
      // The factory runs only on the first getPaint. By then the subclass constructor has
      // finished, so a subclass override of createPaint sees its own fields set, which a direct
      // call here would not.
      this.paintLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, () -> newPaint(this));
   }

   public static Paint newPaint(PaintBackedDrawable drawable) {
      return drawable.createPaint();
   }

   public Paint createPaint() {
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setDither(true);
      paint.setStyle(Paint.Style.FILL);
      return paint;
   }

   public final Paint getPaint() {
      return (Paint)this.paintLazy.getValue();
   }

   @Override
   public int getOpacity() {
      return PixelFormat.UNKNOWN;
   }

   @Override
   public void setAlpha(int alpha) {
      this.getPaint().setAlpha(alpha);
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
   }
}
