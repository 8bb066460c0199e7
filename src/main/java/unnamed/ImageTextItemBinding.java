/*
 * Binds the image_text_item_binding layout to typed references for its root ConstraintLayout, an
 * ImageView and a TextView. inflate creates the view and hands it to bind, which looks up both
 * children by ID and throws if either is absent.
 */
package unnamed;

import core.writer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final TextView textView;

    public ImageTextItemBinding(ConstraintLayout rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }


    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so it is added to parent by hand when requested;
        // parent must then be non-null.
        View view = inflater.inflate(R.layout.image_text_item_binding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ImageTextItemBinding bind(View view) {
        // id always holds the ID currently being looked up, so the exception below names the first
        // missing child.
        int id = R.id.image_view;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new ImageTextItemBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
