/*
 * Lets an ImageView's image matrix be read and set as an animatable Property.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

/**
 * Android [Property] for applying a [Matrix] via [ImageView.getImageMatrix] and
 * [ImageView.setImageMatrix].
 */
public class ImageMatrixProperty extends Property<ImageView, Matrix> {
   public final Matrix matrix = new Matrix();

   @Override
   public void set(ImageView object, Matrix value) {
      object.setImageMatrix(value);
   }

   @Override
   public Matrix get(ImageView object) {
      // Copies into one shared Matrix and returns it, so each call overwrites the previous result;
      // a caller must copy it to keep it.
      this.matrix.set(object.getImageMatrix());
      return this.matrix;
   }

   public ImageMatrixProperty() {
      super(Matrix.class, "imageMatrixProperty");
   }
}
