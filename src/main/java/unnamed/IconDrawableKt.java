/*
 * Turns a Drawable2 into a platform Drawable using the resources of the CoreApp instance, so
 * callers need no Context.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import core.kit.CoreApp;

public final class IconDrawableKt {
   public static final Drawable   toDrawable(Drawable2 drawable) {
      Resources resources = CoreApp.Companion.getInstance().getResources();
      return ImageUtils.toDrawable(drawable, resources);
   }
}
