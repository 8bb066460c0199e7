/*
 * View binding for the item_binding layout. inflate creates the view tree, and bind finds the
 * image, title and container-holder children, wrapping the holder in its own ContainerViewBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import core.writer.R;

public final class ItemBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView titleView;
    public final ContainerViewBinding innerBinding;

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public ItemBinding(ConstraintLayout root, ImageView imageView, TextView titleView, ContainerViewBinding innerBinding) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
        this.innerBinding = innerBinding;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view by hand means bind receives the
        // item root itself; inflating with attach set to true would return the parent instead.
        View root = inflater.inflate(R.layout.item_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBinding bind(View rootView) {
        // i always holds the ID of the current lookup, so after a failed lookup it names the first
        // missing view; for example, if the image is found but the title is not, the message names
        // R.id.title.
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.id.view_container_holder;
                View childView = ViewBindings.findChildViewById(rootView, i);
                if (childView != null) {
                    ContainerViewBinding innerBinding = ContainerViewBinding.bind(childView);
                    // The root is cast to ConstraintLayout, so a layout whose root is another type
                    // fails here with ClassCastException.
                    return new ItemBinding((ConstraintLayout) rootView, imageView, textView, innerBinding);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
