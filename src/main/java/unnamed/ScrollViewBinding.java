/*
 * Gives typed access to the views of the scroll_view layout. The root must itself be the
 * ScrollView, which is stored both as root and as scrollView. bind also requires a textView child,
 * and inflate builds the layout and optionally adds it to the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import core.writer.R;
import androidx.viewbinding.ViewBindings;

public final class ScrollViewBinding implements androidx.viewbinding.ViewBinding {
    public final ScrollView rootView;

    public final ScrollView scrollView;

    public final TextView textView;

    public ScrollViewBinding(ScrollView rootView, ScrollView scrollView,
            TextView textView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ScrollViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and then added by hand when requested; in that case
        // parent must be non-null.
        View root = inflater.inflate(R.layout.scroll_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollViewBinding bind(View rootView) {
        // Any other root type fails this cast with a ClassCastException.
        ScrollView scrollView = (ScrollView) rootView;

        int id = R.id.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A missing child is reported by its resource name.
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new ScrollViewBinding((ScrollView) rootView, scrollView, textView);
    }
}
