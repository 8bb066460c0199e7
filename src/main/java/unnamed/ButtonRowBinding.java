/*
 * Binds a row layout's root LinearLayout to its button, image and text children, either from a
 * view that already exists (bind) or from a freshly inflated layout (inflate, which then calls
 * bind). bind looks up each child by resource ID in turn and stops at the first one that is
 * absent, reporting that ID by name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ButtonRowBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final ImageButton button;

    public final ImageView image;

    public final TextView text;

    public ButtonRowBinding(LinearLayout root, ImageButton button,
                            ImageView image, TextView text) {
        this.root = root;
        this.button = button;
        this.image = image;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ButtonRowBinding bind(View rootView) {
        // id keeps the ID currently being looked up, so after a break the error message names
        // exactly the child that was not found.
        int id;
        missingId: {
            id = ResourceIds12.V3;
            ImageButton button = (ImageButton) ChildViews.find(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds12.O4;
            ImageView image = (ImageView) ChildViews.find(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds12.S8;
            TextView text = (TextView) ChildViews.find(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root view is cast to LinearLayout, so bind expects the layout's root to be one.
            return new ButtonRowBinding((LinearLayout) rootView, button, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Exceptions.raise("Missing required view with ID: ".concat(missingId));
        return null;
    }

    public static ButtonRowBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root rather than the parent, so
        // bind always receives the row itself; it is added to the parent by hand when asked.
        View root = inflater.inflate(AppResourceIds.buttonRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
