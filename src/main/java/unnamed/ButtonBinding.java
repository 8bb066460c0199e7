/*
 * Holds typed references to a LinearLayout root, its ImageButton and its TextView, built either
 * from an existing view tree or by inflating R.layout.subactivity_layout. inflate produces the
 * root view and hands it to bind, which looks up both children by ID; getRoot returns the same
 * LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ButtonBinding implements androidx.viewbinding.ViewBinding {
    public final ImageButton button;
    public final LinearLayout root;
    public final TextView text;

    public ButtonBinding(LinearLayout linearLayout, ImageButton imageButton, TextView textView) {
        this.root = linearLayout;
        this.button = imageButton;
        this.text = textView;
    }

    /**
     * Looks up R.id.button first and R.id.text only if the button was found, so when the lookup
     * falls through, id always names the first child that is missing.
     */
    public static ButtonBinding bind(View view) {
        int id = R.id.button;
        ImageButton imageButton = ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.text;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The view passed in must itself be a LinearLayout, or this cast throws
                // ClassCastException.
                return new ButtonBinding((LinearLayout) view, imageButton, textView);
            }
        }
        Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view itself only when attachToParent is true; parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.subactivity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
