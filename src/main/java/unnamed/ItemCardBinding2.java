/*
 * View binding for a card layout: bind finds the icon, thumbnail and title views under a
 * RatioCardView root, and inflate builds the layout and then binds it. A missing child stops
 * binding with a NullPointerException naming that resource.
 */
package unnamed;

import core.writer.R;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import core.kit.widget.ratio.RatioCardView;

public final class ItemCardBinding2 implements androidx.viewbinding.ViewBinding {
    public final RatioCardView cardView;
    public final ImageView icon;
    public final ImageView thumbnail;
    public final TextView title;

    public ItemCardBinding2(RatioCardView rootView,
                             ImageView icon,
                             ImageView thumbnail,
                             TextView title) {
        this.cardView = rootView;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.title = title;
    }

    public static ItemCardBinding2 bind(View rootView) {
        // id always holds the last ID looked up, so after a failed lookup it names the first
        // missing view; icon is checked before thumbnail, thumbnail before title.
        int id = R.id.iconId;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.thumbnailId;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail != null) {
                id = R.id.titleId;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root must itself be a RatioCardView, or this cast throws
                    // ClassCastException.
                    return new ItemCardBinding2((RatioCardView) rootView, icon, thumbnail, title);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemCardBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the card itself; when attachToParent is
        // true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.item_card_binding2, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public RatioCardView getRoot() {
        return cardView;
    }
}
