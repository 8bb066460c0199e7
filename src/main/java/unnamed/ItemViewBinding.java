/*
 * Binds a list-item layout. bind looks up each required child of the given root by id in a fixed
 * order and binds the included sub-layout through IncludedItemBinding. It then returns a holder of
 * all views, with the root cast to LinearLayout. If any view is missing, the lookup stops and
 * throws a NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import core.writer.R;

public final class ItemViewBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Layout root, returned by getRoot.
     */
    public final LinearLayout rootView;

    public final CardView cardView;

    public final CardView cardContainer;

    public final CheckBox primaryCheckBox;

    public final CheckBox secondaryCheckBox;

    /**
     * Holds the included sub-layout's own binding, not its raw view.
     */
    public final IncludedItemBinding includedLayout;

    public final ImageView imageView;

    public final ViewStub stubTop;

    public final ViewStub stubMiddle;

    public final ViewStub stubBottom;

    /**
     * Only stores references; bind performs the lookups and null checks.
     */
    public ItemViewBinding(LinearLayout rootView, CardView cardView, CardView cardContainer, CheckBox primaryCheckBox, CheckBox secondaryCheckBox, IncludedItemBinding includedLayout, ImageView imageView, ViewStub stubTop, ViewStub stubMiddle, ViewStub stubBottom) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cardContainer = cardContainer;
        this.primaryCheckBox = primaryCheckBox;
        this.secondaryCheckBox = secondaryCheckBox;
        this.includedLayout = includedLayout;
        this.imageView = imageView;
        this.stubTop = stubTop;
        this.stubMiddle = stubMiddle;
        this.stubBottom = stubBottom;
    }

    public static ItemViewBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so after a break out of this block it still holds the id
        // of the view that was absent.
        missingId: {
            id = R.id.B1;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.C1;
            CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.K1;
            CheckBox primaryCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (primaryCheckBox == null) {
                break missingId;
            }

            id = R.id.L1;
            CheckBox secondaryCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (secondaryCheckBox == null) {
                break missingId;
            }

            id = R.id.y3;
            // The included layout is fetched as a plain View, because it is bound to its own
            // binding class rather than cast.
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }

            // The included view is bound as soon as it is found, before the remaining lookups run.
            IncludedItemBinding bindInclude = IncludedItemBinding.bind(includedLayout);

            id = R.id.i5;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.Ob;
            ViewStub stubTop = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubTop == null) {
                break missingId;
            }

            id = R.id.Pb;
            ViewStub stubMiddle = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubMiddle == null) {
                break missingId;
            }

            id = R.id.Qb;
            ViewStub stubBottom = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubBottom == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ItemViewBinding((LinearLayout) rootView, cardView, cardContainer, primaryCheckBox, secondaryCheckBox, bindInclude, imageView, stubTop, stubMiddle, stubBottom);
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
