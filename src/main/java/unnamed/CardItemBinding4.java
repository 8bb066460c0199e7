/*
 * Binds a card item layout to typed view fields. inflate builds the view tree, and bind looks up
 * six required children by id, so every field is non-null once a binding exists. If a child is
 * missing, binding stops with an error that names the absent resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding4 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final CardView cardView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView timeView;

    public CardItemBinding4(ConstraintLayout root, CardView card, ImageView icon, ImageView badge,
                            TextView title, TextView description, TextView time) {
        this.rootView = root;
        this.cardView = card;
        this.iconView = icon;
        this.badgeView = badge;
        this.titleView = title;
        this.descriptionView = description;
        this.timeView = time;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardItemBinding4 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand when asked. When
        // attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View view = inflater.inflate(ResourceIds3.cardItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The root must itself be a ConstraintLayout, or the cast when the binding is built throws
     * ClassCastException.
     */
    public static CardItemBinding4 bind(View root) {
        // id is reassigned before each lookup, so after the first failed lookup it holds the id of
        // the missing view. For example, if the title view is absent, the message names the
        // titleView resource.
        int id = ResourceIds11.cardView;
        CardView card = (CardView) ViewBindings.findChildViewById(root, id);
        if (card != null) {
            id = ResourceIds11.iconView;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(root, id);
            if (icon != null) {
                id = ResourceIds11.badgeView;
                ImageView badge = (ImageView) ViewBindings.findChildViewById(root, id);
                if (badge != null) {
                    id = ResourceIds11.titleView;
                    TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                    if (title != null) {
                        id = ResourceIds11.descriptionView;
                        TextView description = (TextView) ViewBindings.findChildViewById(root, id);
                        if (description != null) {
                            id = ResourceIds11.timeView;
                            TextView time = (TextView) ViewBindings.findChildViewById(root, id);
                            if (time != null) {
                                return new CardItemBinding4((ConstraintLayout) root, card, icon, badge, title, description, time);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the remembered id
        // into its resource name for the message.
        NullCheck.throwNpe(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
}
