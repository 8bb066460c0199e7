/*
 * Binds a layout whose ScrollView root holds four TextViews, each found by resource id. inflate
 * builds the tree without attaching it, adds it to the parent itself when asked, and passes it to
 * bind. bind looks up the children in a fixed order and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollTextBinding implements androidx.viewbinding.ViewBinding {
    public final ScrollView rootView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public ScrollTextBinding(ScrollView rootView, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ScrollTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                            boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than the parent, so bind
        // receives the ScrollView.
        View root = inflater.inflate(ResourceIds3.scrollTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollTextBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so when the third view is missing, the message carries
        // scrollTextThird's resource name.
        missingId: {
            id = ResourceIds11.scrollTextFirst;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ResourceIds11.scrollTextSecond;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ResourceIds11.scrollTextThird;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = ResourceIds11.scrollTextFourth;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ScrollView.
            return new ScrollTextBinding((ScrollView) rootView, firstText, secondText, thirdText, fourthText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(missingId));
        // Only satisfies the return type, because throwJavaNpe throws.
        return null;
    }
}
