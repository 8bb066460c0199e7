/*
 * Wraps one ImageView as a drawable target: showDrawable sets the view's image and getDrawable2
 * reads the current one back. Equality and hash code depend only on the wrapped view, so two
 * targets over the same view are equal.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewTarget extends AnimatedDrawableTarget<ImageView> {

    public final ImageView imageView;

    @Override
    public ImageView getView() {
        return this.imageView;
    }

    @Override
    public Drawable getDrawable2() {
        return this.getView().getDrawable();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ImageViewTarget)) {
            return false;
        } else {
            ImageViewTarget target = (ImageViewTarget)other;
            // View does not override equals, so this compares view identity.
            if (!KotlinStubsKt.objectsEqual(this.imageView, target.imageView)){
            return false;
            }
            return true;
        }
    }

    @Override
    public void showDrawable(Drawable drawable) {
        this.getView().setImageDrawable(drawable);
    }

    @Override
    public int hashCode() {
        // Requires a non-null imageView, or this throws NullPointerException.
        return this.imageView.hashCode();
    }

    @Override
    public String toString() {
        return "ImageViewTarget(view=" + this.imageView + ")";
    }

    public ImageViewTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }
}
