/*
 * Helpers that set an ImageView's content, either through a reusable DrawableHolder or from a
 * resource id.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewBinder {
   public static final void applyDrawable(ImageView view, DrawableItem item) {
      Drawable drawable = view.getDrawable();
      DrawableHolder holder;
      // An existing DrawableHolder is reused, so repeated calls only swap its item instead of
      // installing a new drawable each time.
      if (drawable instanceof DrawableHolder) {
         holder = (DrawableHolder)drawable;
      } else {
         holder = null;
      }

      if (holder == null) {
         holder = new DrawableHolder();
         view.setImageDrawable(holder);
      }

      holder.setDrawableItem(item);
   }

   public static final void setDrawableResource(ImageView view, Integer resId) {
      // A null id clears the image instead of loading a resource.
      if (resId != null) {
         view.setImageResource(resId.intValue());
      } else {
         view.setImageDrawable((Drawable)null);
      }

   }
}
