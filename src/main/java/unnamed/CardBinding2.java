/*
 * Binds the ratio card item layout to typed references for its two icons, title and card view.
 * inflate builds the layout without attaching it, adds it to the parent only on request, and then
 * hands it to bind. bind looks the four views up by id in a fixed order and stops at the first one
 * that is absent. It passes that view's resource name to ErrorThrower.fail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import core.kit.widget.ratio.RatioCardView;
import androidx.viewbinding.ViewBindings;

public final class CardBinding2 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView iconStart;

    public final ImageView iconEnd;

    public final TextView titleText;

    public final RatioCardView cardView;

    public CardBinding2(ConstraintLayout rootView, ImageView iconStart,
                        ImageView iconEnd, TextView titleText,
                        RatioCardView cardView) {
        this.rootView = rootView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.cardView = cardView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CardBinding2 bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is reassigned before each lookup, so after a break it still names the view that was
        // absent; a missing titleText, for example, leaves id equal to ViewIds.titleText.
        missingId: {
            id = ViewIds.iconStart;
            ImageView iconStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconStart == null) {
                break missingId;
            }

            id = ViewIds.iconEnd;
            ImageView iconEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconEnd == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.cardView;
            RatioCardView cardView = (RatioCardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            // Reached only when all four views were found; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new CardBinding2((ConstraintLayout) rootView, iconStart, iconEnd, titleText,
                    cardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ErrorThrower.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }

    public static CardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
                                       boolean attachToParent) {
        // Passing false lets the parent supply layout params without adding the view, and the add
        // happens explicitly below; parent must therefore be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.ratioCardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
