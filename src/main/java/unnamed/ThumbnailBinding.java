package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import core.kit.widget.ratio.RatioImageView;
import core.writer.R;

/** A cell of the keyboard toolbar's MORE grid: the action's icon over its name. */
public final class ThumbnailBinding implements ViewBinding {
    public final LinearLayout root;
    public final RatioImageView image;
    public final TextView label;

    public ThumbnailBinding(LinearLayout root, RatioImageView image, TextView label) {
        this.root = root;
        this.image = image;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ThumbnailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.thumbnail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ThumbnailBinding bind(View rootView) {
        RatioImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
        if (image == null || label == null) {
            int missing = image == null ? R.id.image : R.id.label;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        return new ThumbnailBinding((LinearLayout) rootView, image, label);
    }
}
