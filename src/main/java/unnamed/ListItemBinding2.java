package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
        // id follows the lookup in progress, so the error below names the first view that was not
        // found.
        int id = ResourceIds11.icon;

        ImageView icon = (ImageView) ViewFinder.findChildViewById(rootView, id);
        if (icon != null) {
            id = ResourceIds11.title;

            TextView title = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (title != null) {
                return new ListItemBinding2(/* rootView= */ (FrameLayout) rootView, icon, title);
            }
        }

        String name = rootView.getResources().getResourceName(id);
        NullCheck.throwNpe("Missing required view with ID: ".concat(name));
        return null;
    }

    public static ListItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean bl) {
        // The view is inflated unattached so bind receives it as the root; it is added to
        // viewGroup only when bl is true.
        View view = layoutInflater.inflate(ResourceIds3.list_item, viewGroup, false);
        if (bl) {
            viewGroup.addView(view);
        }

        return bind(view);
    }
}
