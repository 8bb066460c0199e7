/*
 * Binds the reward button layout: a FrameLayout root holding two ImageButtons and a TextView. bind
 * looks the children up in a fixed order and stops at the first one that is missing. inflate
 * creates the layout detached, adds it to the parent itself when asked, and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class RewardButtonBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final TextView titleView;

    public RewardButtonBinding(FrameLayout root, ImageButton firstButton, ImageButton secondButton, TextView titleView) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleView = titleView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The root is cast to FrameLayout only after all three children are found, so a root of
     * another type throws ClassCastException at that point.
     */
    public static RewardButtonBinding bind(View root) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the ID of the
        // child that was not found.
        int id = ResourceIds12.FIRST_BUTTON;
        ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(root, id);
        if (firstButton != null) {
            id = ResourceIds12.SECOND_BUTTON;
            ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(root, id);
            if (secondButton != null) {
                id = ResourceIds12.TITLE_VIEW;
                TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
                if (titleView != null) {
                    return new RewardButtonBinding((FrameLayout) root, firstButton, secondButton, titleView);
                }
            }
        }
        // Reports the first child view that could not be found.
        Checks2.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public static RewardButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout root rather than the
        // parent, which bind needs. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(AppResourceIds.REWARD_BUTTON, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
