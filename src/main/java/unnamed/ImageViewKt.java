/*
 * Sets images on ImageViews: a nullable resource id either loads that resource or clears the
 * image, and a CanvasItem is drawn through a ChartDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewKt {

  public static final void setImageResId(ImageView view, Integer value) {
    if (value != null) {
      view.setImageResource(value);
    } else {
      view.setImageDrawable((Drawable) null);
    }
  }

  public static final void bindImageDrawable(ImageView view,
      CanvasItem item) {
    Drawable drawable = view.getDrawable();
    // A ChartDrawable already on the view is reused, so repeated binds only swap its renderer; any
    // other drawable is replaced by a new one.
    ChartDrawable chartDrawable = drawable instanceof ChartDrawable ? (ChartDrawable) drawable : null;
    if (chartDrawable == null) {
      chartDrawable = new ChartDrawable();
      view.setImageDrawable(chartDrawable);
    }

    chartDrawable.setRenderer(item);
  }
}
