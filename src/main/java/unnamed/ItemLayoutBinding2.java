/*
 * View binding for an item whose root is a FrameLayout holding two images and a title text; bind
 * looks up the three children by id.
 */
package unnamed;

import core.writer.R;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemLayoutBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView titleText;

    public ItemLayoutBinding2(@NonNull FrameLayout rootView, @NonNull ImageView leftImage,
                              @NonNull ImageView rightImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the children in the order left image, right image, title. The first missing one
     * breaks out of the labeled block with id still set to its id, so the exception names that
     * view.
     */
    public static ItemLayoutBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.left_image;
            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.right_image;
            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException if rootView is not a FrameLayout.
            return new ItemLayoutBinding2((FrameLayout) rootView, leftImage, rightImage, titleText);
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
