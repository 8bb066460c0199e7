/*
 * View binding for a crop list item. bind looks up the action button, image, title and subtitle
 * inside a FrameLayout root and wraps them. inflate builds that layout from cropItem and then
 * binds it. Callers reach the views through the public fields or getRoot.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class CropItemBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final ImageButton actionButton;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;

    public CropItemBinding(FrameLayout frameLayout, ImageButton imageButton, ImageView imageView, TextView textView, TextView textView2) {
        this.root = frameLayout;
        this.actionButton = imageButton;
        this.imageView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * Looks the children up in a fixed order and stops at the first one that is absent. i always
     * holds the ID of the latest lookup, so the failure message names that first missing view. The
     * root itself must be a FrameLayout, or the cast throws ClassCastException.
     */
    public static CropItemBinding bind(View view) {
        int i = ResourceIds11.actionButton;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (imageButton != null) {
            i = ResourceIds11.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ResourceIds11.titleText;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, i);
                if (titleView != null) {
                    i = ResourceIds11.subtitleText;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (subtitleView != null) {
                        return new CropItemBinding((FrameLayout) view, imageButton, imageView, titleView, subtitleView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name rather
        // than the raw ID.
        NullCheck.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Inflates with attachToRoot false, so viewGroup supplies layout params. The view is added to
     * viewGroup only when attachToParent is true, and then viewGroup must be non-null.
     */
    public static CropItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(ResourceIds3.cropItem, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
