/*
 * View binding for a layout whose root is a ScrollView holding a required TextView. inflate never
 * lets the inflater attach the view and adds it to the parent itself when asked, then bind looks
 * up the child and builds the binding.
 */
package unnamed;

import core.writer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class LayoutScrollBinding implements androidx.viewbinding.ViewBinding {
    public final ScrollView rootScrollView;
    public final ScrollView scrollView;
    public final TextView textView;

    public static LayoutScrollBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value, so it can be handed to bind.
        View rootView = inflater.inflate(R.layout.layout_scroll_binding, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static LayoutScrollBinding bind(View rootView) {
        ScrollView root = (ScrollView) rootView;
        int id = R.id.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // The root is passed twice because it is both the root view and the scroll view.
            return new LayoutScrollBinding(root, root, textView);
        }
        // A missing textView is reported using its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public LayoutScrollBinding(ScrollView rootScrollView, ScrollView scrollView, TextView textView) {
        this.rootScrollView = rootScrollView;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootScrollView;
    }
}
