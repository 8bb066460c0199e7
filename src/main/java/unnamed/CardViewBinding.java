/*
 * Binds a card layout whose root is a CardView holding one required TextView. inflate builds the
 * view tree, attaches it if asked and hands it to bind, which looks the text view up by ID and
 * either wraps both views or reports the missing ID by its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class CardViewBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;

    public final TextView textView;

    public CardViewBinding(
        CardView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static CardViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating without attaching still uses parent for layout parameters; attachment happens
        // below only on request, and then parent must be non-null.
        View root = inflater.inflate(ResourceIds3.resIdLowerD1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CardViewBinding bind(View rootView) {
        int id;
        // Breaking out of the labeled block skips the constructor and carries id to the failure
        // path.
        missingId: {
            id = ResourceIds11.cardText;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast, so a view that is not a CardView throws ClassCastException.
            return new CardViewBinding((CardView) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Failures.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
