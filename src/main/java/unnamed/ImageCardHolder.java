/*
 * Holds a card that shows a cover image. initViews finds the card and image views and makes clicks
 * on the image open the component's file picker. setCover hands the URI to the superclass first
 * and then loads it into the image view through the configured loader. getPlaceholder creates one
 * checked IndicatorDrawable the first time it is needed and returns the same drawable on later
 * calls.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class ImageCardHolder extends BookDetailsView {
    public final int layoutRes = ResourceIds3.resIdGoto;
    public CardView cardView;
    public ImageView imageView;
    public IndicatorDrawable placeholder;

    public static void onImageClicked(ImageCardHolder imageCardHolder, View view) {
        imageCardHolder.getComponent().openFilePicker();
    }

    public Drawable getPlaceholder() {
        IndicatorDrawable drawable = this.placeholder;
        if (drawable != null) {
            return drawable;
        }
        IndicatorDrawable imageDrawable = new IndicatorDrawable();
        imageDrawable.setChecked(true);
        this.placeholder = imageDrawable;
        return imageDrawable;
    }

    public int getLayoutRes() {
        return this.layoutRes;
    }

    public void setCover(Uri uri) {
        // getClass() makes a null uri fail with NullPointerException before the superclass is
        // updated.
        uri.getClass();
        super.setCover(uri);
        ImageView imageView = this.imageView;
        // Before initViews has found an image view, only the superclass gets the cover and no
        // image is loaded.
        if (imageView == null) {
            return;
        }
        FileCache.load$default(ServiceLocator2.INSTANCE.getConfigLazyValue().getLoader().fromUri(uri), imageView, null, 2, null);
    }

    public void initViews(View view) {
        view.getClass();
        super.initViews(view);
        this.cardView = (CardView) view.findViewById(ResourceIds11.A1);
        ImageView imageView = (ImageView) view.findViewById(ResourceIds11.N4);
        this.imageView = imageView;
        // findViewById returns null when the layout has no view with that id, so the click
        // listener is attached only when the image view exists.
        if (imageView != null) {
            imageView.setOnClickListener(clicked -> onImageClicked(this, clicked));
        }
    }
}
