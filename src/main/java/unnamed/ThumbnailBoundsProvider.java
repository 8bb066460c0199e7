/*
 * Gives the drawing bounds for a drawable. With no ImageSize, bounds wider than maxWidth are
 * scaled down to maxWidth with the aspect ratio kept. Otherwise the drawable's own bounds are
 * returned as they are.
 */
package unnamed;

import android.graphics.Rect;

public class ThumbnailBoundsProvider extends BoundsProvider {
   @Override
   public Rect getBounds2(CanvasRequest request) {
      return this.computeBounds(request.getSize(), request.getDrawable().getBounds(), request.getMaxWidth(), request.getScale());
   }

   public Rect computeBounds(ImageSize size, Rect bounds, int maxWidth, float scale) {
      if (size == null) {
         int width = bounds.width();
         if (width > maxWidth) {
            float ratio = (float)width / (float)maxWidth;
            // For example, 1000x600 bounds with maxWidth 500 give a ratio of 2.0 and a 500x300
            // rect at the origin, with the height rounded to the nearest pixel.
            return new Rect(0, 0, maxWidth, (int)((float)bounds.height() / ratio + 0.5F));
         } else {
            return bounds;
         }
      } else {
         bounds.width();
         bounds.height();
         return bounds;
      }
   }
}
