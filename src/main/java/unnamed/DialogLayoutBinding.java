/*
 * Holds typed references to the views of one inflated layout. Inflate creates the root view,
 * optionally attaches it to the parent, and hands it to bind. Bind looks up each required child by
 * ID and, if one is missing, fails with the resource name of the first one it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout with an action button, two icons and two texts.
 */
public final class DialogLayoutBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Button actionButton;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView titleText;

    public final TextView descriptionText;

    public DialogLayoutBinding(ConstraintLayout rootView, Button actionButton, ImageView leftIcon,
            ImageView rightIcon, TextView titleText, TextView descriptionText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and then calling addView returns the layout's own
        // root rather than the parent, and bind needs that root. Passing true for attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(LayoutIds.dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogLayoutBinding bind(View rootView) {
        // The id is declared outside the labelled block so that after a break it still holds the
        // ID of the lookup that failed.
        int id;
        // Lookups run in a fixed order and stop at the first null, so only one missing view is
        // reported even when several are absent.
        missingId: {
            id = ResourceIds.action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.left_icon;
            ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = ResourceIds.right_icon;
            ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ResourceIds.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.description_text;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a layout with a different root type
            // would throw ClassCastException.
            return new DialogLayoutBinding((ConstraintLayout) rootView, actionButton, leftIcon,
                    rightIcon, titleText, descriptionText);
        }
        // This point is reached only through a break, and getResourceName turns the failing
        // numeric ID into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorLog.fail("Missing required view with ID: ".concat(missingId));
        // Null is returned only if ErrorLog.fail returns normally.
        return null;
    }
}
