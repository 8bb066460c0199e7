/*
 * Binds a list row layout that holds an image button, an image view and a text view. inflate
 * creates the row and attaches it if asked, then bind looks up each child by id and fails with the
 * resource name of the first one missing.
 */
package unnamed;

import core.writer.R;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ListItemBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ImageButton itemImageButton;
    public final ImageView itemImageView;
    public final TextView itemTextView;

    public ListItemBinding(LinearLayout rootView, ImageButton itemImageButton, ImageView itemImageView, TextView itemTextView) {
        this.rootView = rootView;
        this.itemImageButton = itemImageButton;
        this.itemImageView = itemImageView;
        this.itemTextView = itemTextView;
    }

    public static ListItemBinding bind(View rootView) {
        // id is updated before every lookup so the exception below names exactly the view that was
        // not found.
        int id = R.id.item_image_button;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (imageButton != null) {
            id = R.id.item_image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.item_text_view;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // The root must be a LinearLayout, or the cast throws.
                    return new ListItemBinding((LinearLayout) rootView, imageButton, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the row itself is returned and bound, because inflating with
        // attach set to true would return the parent. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.list_item_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
