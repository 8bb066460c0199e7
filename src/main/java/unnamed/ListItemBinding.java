package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ListItemBinding implements LayoutBinding {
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

    /**
     * All three child views are required; the first one missing raises an error naming its
     * resource.
     */
    public static ListItemBinding bind(View rootView) {
        int id = ResourceIds11.item_image_button;
        ImageButton imageButton = (ImageButton) BindingViews.findChildViewById(rootView, id);
        if (imageButton != null) {
            id = ResourceIds11.item_image_view;
            ImageView imageView = (ImageView) BindingViews.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ResourceIds11.item_text_view;
                TextView textView = (TextView) BindingViews.findChildViewById(rootView, id);
                if (textView != null) {
                    // The cast assumes the layout root is a LinearLayout.
                    return new ListItemBinding((LinearLayout) rootView, imageButton, imageView, textView);
                }
            }
        }
        // id still holds the view that failed, so the message names it.
        MissingViewError.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent supplies layout params; attaching is done afterwards
        // with addView, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.list_item, parent, false);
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
