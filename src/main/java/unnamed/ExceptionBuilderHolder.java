/*
 * Fills an ActionContext with one fragment. A null image gives a NoImageFragment; otherwise an
 * ImageCropFragment is created and given the image. The companion object holds no state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExceptionBuilderHolder extends ActionContext {
   public static final ExceptionBuilderHolder.Companion INSTANCE = new ExceptionBuilderHolder.Companion(null);

   public ExceptionBuilderHolder(ImageSource image) {
      if (image == null) {
         ActionContext.addItemDefault(this, new NoImageFragment(), null, 2, null);
      } else {
         ImageCropFragment fragment = new ImageCropFragment();
         // The image is set before the fragment is handed to addItemDefault.
         fragment.setImage(image);
         ActionContext.addItemDefault(this, fragment, null, 2, null);
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public Companion() {
      }
   }
}
