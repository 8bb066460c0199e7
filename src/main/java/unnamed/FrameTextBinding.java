/*
 * Binds a layout whose FrameLayout root holds a TextView and another view, each found by resource
 * id. inflate creates the tree and passes it to bind. bind looks up each child in turn and either
 * builds the binding or reports the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public final TextView textView;

    public final View frameView;

    public FrameTextBinding(FrameLayout rootView, TextView textView, View frameView) {
        this.rootView = rootView;
        this.textView = textView;
        this.frameView = frameView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Passing false makes inflate return the inflated root itself, and the addView call below
        // handles attachment.
        View root = inflater.inflate(ResourceIds3.frameTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrameTextBinding bind(View rootView) {
        int id;
        // id always holds the id being searched, so after a break it names the missing view.
        missingId: {
            id = ResourceIds11.frameTextView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ResourceIds11.frameView;
            View frameView = ViewBindings.findChildViewById(rootView, id);
            if (frameView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new FrameTextBinding((FrameLayout) rootView, textView, frameView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        NullCheck.throwNpe("Missing required view with ID: ".concat(missingId));
        // Reached only if NullCheck.throwNpe returns.
        return null;
    }
}
