/*
 * Holds a card root and its two text views, found by ID when an inflated card layout is bound.
 * inflate inflates the layout, adds it to the parent only when asked, then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding5 implements ViewBinding {
    @NonNull
    public final CardView card;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    public CardItemBinding5(@NonNull CardView card, @NonNull TextView titleView,
            @NonNull TextView bodyView) {
        this.card = card;
        this.titleView = titleView;
        this.bodyView = bodyView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return card;
    }

    public static CardItemBinding5 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the card itself rather than the parent, so
        // bind gets the card as its root.
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardItemBinding5 bind(@NonNull View rootView) {
        // i keeps the ID last looked up, so after a failed lookup it names the first missing view:
        // the title ID if the title is absent, otherwise the body ID.
        int i = ResourceIds.titleId;
        TextView titleView = ViewBindings.findChildViewById(rootView, i);
        if (titleView != null) {
            int j = ResourceIds.bodyId;
            TextView bodyView = ViewBindings.findChildViewById(rootView, j);
            if (bodyView != null) {
                // Throws ClassCastException if the root is not a CardView.
                return new CardItemBinding5((CardView) rootView, titleView, bodyView);
            } else {
                i = j;
            }
        }

        String missingId = rootView.getResources().getResourceName(i);
        ErrorLog.error("Missing required view with ID: ".concat(missingId));

        // If ErrorLog.error returns, bind returns null, so callers must check the result.
        return null;
    }
}
