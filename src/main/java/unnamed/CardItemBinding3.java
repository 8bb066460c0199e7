/*
 * Holds typed references to the views of a card item layout. inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up the four required children by id and wraps
 * them together with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import core.kit.widget.ratio.RatioCardView;

public final class CardItemBinding3 implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final TextView titleText;
    public final RatioCardView card;

    public CardItemBinding3(ConstraintLayout rootLayout, ImageView primaryImage, ImageView secondaryImage, TextView titleText, RatioCardView card) {
        this.rootLayout = rootLayout;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.titleText = titleText;
        this.card = card;
    }

    /**
     * Children are looked up in a fixed order: primary image, secondary image, title, then card.
     * id always holds the id of the latest lookup, so when one is missing the message names that
     * first missing view. The root itself must be a ConstraintLayout or the cast fails.
     */
    public static CardItemBinding3 bind(View view) {
        int id = ResourceIds11.primaryImageId;
        ImageView primaryImage = (ImageView)ViewBindings.findChildViewById(view, id);
        if(primaryImage != null) {
            id = ResourceIds11.secondaryImageId;
            ImageView secondaryImage = (ImageView)ViewBindings.findChildViewById(view, id);
            if(secondaryImage != null) {
                id = ResourceIds11.titleTextId;
                TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
                if(titleText != null) {
                    id = ResourceIds11.cardId;
                    RatioCardView card = (RatioCardView)ViewBindings.findChildViewById(view, id);
                    if(card != null) {
                        return new CardItemBinding3(((ConstraintLayout)view), primaryImage, secondaryImage, titleText, card);
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the failure goes through NullCheck.throwNpe
        // with the view's resource name, and the null return follows it.
        NullCheck.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Inflates without attaching, so the parent is used only to build layout params, then adds the
     * view by hand when asked. parent must be non-null if attachToParent is true.
     */
    public static CardItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(ResourceIds3.cardItemLayout, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return CardItemBinding3.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
