/*
 * Holds the views of the item header layout. inflate creates the layout, adds it to the parent if
 * asked, and passes it to bind. bind looks up the action button, icon, title and subtitle by id
 * and builds the holder, or throws a NullPointerException naming the first missing view's
 * resource.
 */
package unnamed;

import core.writer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class ItemHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final ImageButton actionButton;
    public final ImageView icon;
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemHeaderBinding(LinearLayout root,
                             ImageButton actionButton,
                             ImageView icon, TextView titleView,
                             TextView subtitleView) {
        this.root = root;
        this.actionButton = actionButton;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Looks the children up in a fixed order and stops at the first one missing, so id always
     * holds the failing lookup's id. Example: if actionButton is found but iconView is not, id is
     * R.id.iconView and the message names that resource.
     */
    public static ItemHeaderBinding bind(View view) {
        String missingId;
        int id = R.id.actionButton;
        var actionButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.iconView;
            var image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.titleText;
                var title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = R.id.subtitleText;
                    var subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitle != null) {
                        // The root view itself must be a LinearLayout, or this cast fails.
                        return new ItemHeaderBinding((LinearLayout) view,
                                actionButton, image, title, subtitle);
                    }
                }
            }
        }
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with the parent only for layout parameters, then adds the view when attachToRoot is
     * true, in which case parent must be non-null.
     */
    public static ItemHeaderBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToRoot) {
        var root = inflater.inflate(R.layout.item_header_binding, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return ItemHeaderBinding.bind(root);
    }

}
