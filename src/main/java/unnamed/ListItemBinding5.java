/*
 * View binding for a list item layout. It exposes the ConstraintLayout root plus its image and
 * title children. inflate builds the view, then bind looks up the required children, and a missing
 * one raises an exception.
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

public final class ListItemBinding5 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView title;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public ListItemBinding5(ConstraintLayout rootView, ImageView image, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    public static ListItemBinding5 bind(View view) {
        // id is reassigned before each lookup, so after a failed lookup it names the missing view.
        // For example, if the image is found but the title is not, the error names the title id.
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                // The view passed in must itself be a ConstraintLayout; any other type fails the
                // cast.
                return new ListItemBinding5((ConstraintLayout) view, image, title);
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListItemBinding5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout parameters come from parent. It then adds the
        // view by hand when asked, which requires a non-null parent in that case.
        View view = inflater.inflate(R.layout.list_item_binding5, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
