/*
 * Gives typed access to the views of the ad_controls layout: a FrameLayout root, two ImageButtons
 * and a TextView. inflate builds the layout and hands its root to bind, which looks up each child
 * by id in a fixed order and builds the binding only when all three are found. If a view is
 * missing, the failure message carries the resource name of the first id that was not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

public final class AdControlsBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public final ImageButton leftButton;

    public final ImageButton rightButton;

    public final TextView titleView;

    public AdControlsBinding(FrameLayout root, 
            ImageButton leftButton, ImageButton rightButton, TextView titleView) {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleView = titleView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static AdControlsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which bind needs; the optional attach is then done by hand on the next lines.
        View root = inflater.inflate(R.layout.ad_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdControlsBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, so the message below names exactly that view.
        missingId: {
            id = R.id.leftButton;
            ImageButton leftButton = (ImageButton) ViewLookup.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.rightButton;
            ImageButton rightButton = (ImageButton) ViewLookup.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = (TextView) ViewLookup.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout, otherwise a
            // ClassCastException is thrown here.
            return new AdControlsBinding((FrameLayout) rootView, leftButton, rightButton,
                    titleView);
        }
        Errors.fail("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
        return null;
    }
}
