/*
 * A view binding for an item layout whose root is a ratio constraint layout holding an image and a
 * title. inflate builds the view and hands it to bind, which looks up both children by id and
 * throws if either is missing.
 */
package unnamed;

import core.writer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import core.kit.widget.ratio.RatioConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding3 implements androidx.viewbinding.ViewBinding {
    
    public final RatioConstraintLayout root;
    public final ImageView image;
    public final TextView title;

    
    @Override
    public RatioConstraintLayout getRoot() {
        return this.root;
    }

    public ItemBinding3(
            RatioConstraintLayout root, ImageView image, TextView title
    ) {
        super();
        this.root = root;
        this.image = image;
        this.title = title;
    }

    public static ItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean layoutRoot) {
        // The view is inflated without attaching it, so bind receives the item root itself. It is
        // added to parent afterwards only when layoutRoot is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_binding3, parent, false);
        
        if (layoutRoot) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ItemBinding3 bind(View rootView) {
        // image always holds the id being looked up, so the exception names the first view not
        // found: the image id if the image is missing, otherwise the title id.
        int image = R.id.image;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, image);
        if (imageView != null) {
            image = R.id.title;
            TextView titleView = (TextView)ViewBindings.findChildViewById(rootView, image);
            if (titleView != null) {
                // The cast assumes the root is a RatioConstraintLayout; any other root type throws
                // ClassCastException.
                return new ItemBinding3((RatioConstraintLayout)rootView, imageView, titleView);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(image)));
    }
}
