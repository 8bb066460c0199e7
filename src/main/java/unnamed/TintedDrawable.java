package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Wraps a {@link Drawable}. {@link ColorDrawable} instances are unwrapped to a {@link ColorFillDrawable}
 * holding their color.
 */
public abstract interface TintedDrawable  {
  DrawableWrapperFactory FACTORY = DrawableWrapperFactory.INSTANCE;

  public abstract void setColor6(int color);

  public abstract Drawable getDrawable();

  void setAlpha2(int alpha);

  // Null gives an empty color fill, a ColorDrawable its color, anything else is wrapped as is.
  final class DrawableWrapperFactory {
    public static final DrawableWrapperFactory INSTANCE = new DrawableWrapperFactory();

    public final TintedDrawable wrap(Drawable draw) {
      if (draw == null) {
        return new ColorFillDrawable(null, 1, null);
      }
      if (draw instanceof ColorDrawable) {
        // Only the color is passed on. The ColorDrawable itself is not kept, so its bounds and
        // callbacks are not carried over.
        int color = ((ColorDrawable) draw).getColor();
        return new ColorFillDrawable(Integer.valueOf(color));
      }
      return new DrawableHolder(draw);
    }
  }
}
