/*
 * Binds a layout whose root is a FrameLayout holding two image buttons and a title text view.
 * inflate creates the layout without attaching it, adds it to the parent only when asked, and
 * hands it to bind, which looks up each child by id in turn and stops at the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public final ImageButton permanently;

    public final ImageButton retryRequest;

    public final TextView title;

    public ViewBinding(FrameLayout frameLayout, ImageButton imageButton, ImageButton imageButton2, TextView textView) {
        this.root = frameLayout;
        this.permanently = imageButton;
        this.retryRequest = imageButton2;
        this.title = textView;
    }

    /**
     * The root view of this binding.
     */
    @Override
    public FrameLayout getRoot() {
        return this.root;
    }

    public static ViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the inflater build layout params for the
        // root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(ResourceIds3.resIdM, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBinding bind(View root) {
        // id is updated before each lookup so the error names the first missing view.
        int id = ResourceIds11.X3;
        ImageButton imagePermanently = (ImageButton) ViewBindings.findChildViewById(root, id);
        if (imagePermanently != null) {
            id = ResourceIds11.Y3;
            ImageButton imageRetryRequest = (ImageButton) ViewBindings.findChildViewById(root, id);
            if (imageRetryRequest != null) {
                id = ResourceIds11.d9;
                TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    // The cast expects the root to be a FrameLayout; any other view type throws
                    // ClassCastException.
                    return new ViewBinding((FrameLayout) root, imagePermanently, imageRetryRequest, title);
                }
            }
        }
        // throwJavaNpe throws a NullPointerException with the resource name of the missing id, so
        // the null return after it is not reached.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
}
