/*
 * View binding for the rowItem layout: a FrameLayout root holding an icon ImageView and a title
 * TextView. inflate always inflates without attaching, adds the root to parent itself when asked,
 * and then lets bind look up both children by id to build the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class RowItemBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public final ImageView icon;

    public final TextView title;

    public RowItemBinding(FrameLayout rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static RowItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the row's own root rather than the parent, and
        // bind needs that root.
        View root = inflater.inflate(AppResourceIds.rowItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static RowItemBinding bind(View rootView) {
        int icon_id = ResourceIds12.icon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, icon_id);
        // A missing child is reported with its resource entry name, which comes from
        // getResourceName.
        if (ivIcon == null) {
            Checks2.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(icon_id)));
            return null;
        }
        int tvTitle_id = ResourceIds12.title;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, tvTitle_id);
        if (tvTitle == null) {
            Checks2.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(tvTitle_id)));
            return null;
        }
        // The root is cast to FrameLayout, so a layout with a different root type fails here.
        return new RowItemBinding((FrameLayout) rootView, ivIcon, tvTitle);
    }
}
