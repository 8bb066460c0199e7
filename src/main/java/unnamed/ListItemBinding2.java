/*
 * View binding for the list_item_icon layout: inflate builds the view, optionally adds it to the
 * parent, then calls bind, which finds the icon and title children by ID and wraps them with the
 * root cast to FrameLayout. If a child is missing, the resource name of the first ID not found
 * goes to NullCheck.throwNpe.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import core.writer.R;

public final class ListItemBinding2 implements androidx.viewbinding.ViewBinding {
    public final ImageView icon;
    public final FrameLayout root;
    public final TextView title;

    public ListItemBinding2(FrameLayout rootView, ImageView icon, TextView title) {
        this.root = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static ListItemBinding2 bind(View rootView) {
        // id is set before each lookup, so on failure it names the view that was missing; if icon
        // is found but title is not, the message names R.id.title.
        int id = R.id.icon;

        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.title;

            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                // The root must be a FrameLayout, or this cast throws ClassCastException.
                return new ListItemBinding2(/* rootView= */ (FrameLayout) rootView, icon, title);
            }
        }

        String name = rootView.getResources().getResourceName(id);
        NullCheck.throwNpe("Missing required view with ID: ".concat(name));
        return null;
    }

    public static ListItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // Inflating with attachToRoot false still uses the parent to build layout params, and
        // adding the view here keeps the inflated view, not the parent, as the binding's root.
        View view = layoutInflater.inflate(R.layout.list_item_icon, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }

        return bind(view);
    }
}
