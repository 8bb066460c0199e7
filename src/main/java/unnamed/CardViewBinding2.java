/*
 * View binding for a layout whose root is a CardView. inflate builds ResourceIds3.cardLayout and
 * optionally attaches it, and bind wraps the view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class CardViewBinding2 implements androidx.viewbinding.ViewBinding {
    public final CardView root;

    public CardViewBinding2(CardView root) {
        this.root = root;
    }

    public static CardViewBinding2 bind(View view) {
        // A null view throws through NullCheck.throwNpe, and a view that is not a CardView fails
        // the cast.
        if (view != null) {
            return new CardViewBinding2((CardView)view);
        }
        NullCheck.throwNpe("rootView");
        return null;
    }

    public static CardViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself rather than the
        // parent. Attaching is then done separately with addView.
        View v = inflater.inflate(ResourceIds3.cardLayout, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }
}
