/*
 * View binding for a layout whose root is a StateLayout containing a required TextView. inflate
 * always inflates without attaching, adds the view to the parent itself when asked, and then hands
 * it to bind. bind looks up the text view and throws IllegalStateException naming the missing ID
 * if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.kit.widget.state.StateLayout;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class StateLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final StateLayout root;

    public final TextView textView;

    public StateLayoutBinding(StateLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public StateLayout getRoot() {
        return root;
    }

    public static StateLayoutBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the view is never attached.
        return inflate(inflater, null, false);
    }

    public static StateLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the layout root as the returned view, so bind can cast
        // it; asking to attach with a null parent fails at addView.
        View root = inflater.inflate(Layouts.stateTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StateLayoutBinding bind(View rootView) {
        int id = ViewIds.stateText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // The root is cast to StateLayout, so binding a view of any other type throws
            // ClassCastException.
            return new StateLayoutBinding((StateLayout) rootView, textView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        Intrinsics.throwIllegalState("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
