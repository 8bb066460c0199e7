/*
 * Static pass-throughs that read and set an ImageView's image tint list and tint mode by calling
 * the matching ImageView methods directly.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.ImageView;

public class ImageViewTintHelper {

  public static void setTintMode(ImageView imageView, PorterDuff.Mode tintMode) {
    imageView.setImageTintMode(tintMode);
  }

  public static ColorStateList getTintList(ImageView imageView) {
    return imageView.getImageTintList();
  }

  public static PorterDuff.Mode getTintMode(ImageView imageView) {
    return imageView.getImageTintMode();
  }

  public static void setTintList(ImageView imageView, ColorStateList tintList) {
    imageView.setImageTintList(tintList);
  }
}
