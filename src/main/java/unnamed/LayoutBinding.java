/*
 * Binds a FrameLayout-rooted layout to typed fields for its button, two images and title text.
 * inflate builds the layout and hands it to bind. bind looks up each required child by id and
 * fails at the first one that is absent, so a returned binding always holds all four views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import core.writer.R;

public final class LayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ImageButton button;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final FrameLayout rootView;
    public final TextView titleText;

    public LayoutBinding(
            FrameLayout rootView,
            ImageButton button,
            ImageView firstImage,
            ImageView secondImage,
            TextView titleText)  {
        this.rootView = rootView;
        this.button = button;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBinding bind(View rootView) {
        // id always holds the id looked up last, so the exception names the child that was
        // missing, e.g. a missing secondImage reports R.id.secondImage's resource name; lookups
        // stop at the first gap.
        int id = R.id.button;
        ImageButton button = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.firstImage;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage != null) {
                id = R.id.secondImage;
                ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondImage != null) {
                    id = R.id.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The cast throws ClassCastException if the root view is not a
                        // FrameLayout.
                        return new LayoutBinding((FrameLayout) rootView, button, firstImage, secondImage, titleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view itself afterwards, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_binding, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
