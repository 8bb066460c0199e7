/*
 * View binding for a layout whose root is a CardView: inflate builds the view and can attach it to
 * the given parent, and bind wraps that root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class CardBinding implements androidx.viewbinding.ViewBinding {
    public final CardView root;

    public CardBinding(CardView cardView) {
        this.root = cardView;
    }

    public static CardBinding bind(View view) {
        // A null view goes to ParameterErrors.nullParameter; if that call returns, bind returns
        // null.
        if (view != null) {
            return new CardBinding((CardView) view);
        }
        ParameterErrors.nullParameter("rootView");
        return null;
    }

    public static CardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attach false and added by hand, so the view passed to bind
        // is always the inflated card rather than the parent.
        View inflate = layoutInflater.inflate(AppResourceIds.o1, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }
}
