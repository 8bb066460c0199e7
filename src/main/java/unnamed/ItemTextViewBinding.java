/*
 * View binding for a layout whose root is itself the title TextView, so both fields hold the same
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import core.writer.R;

public final class ItemTextViewBinding implements androidx.viewbinding.ViewBinding {
    public final TextView rootView;
    public final TextView titleView;

    public ItemTextViewBinding(TextView rootView, TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ItemTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never allowed to attach the view; the root is added to the parent by
        // hand only when asked, and then bound.
        View root = inflater.inflate(R.layout.item_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTextViewBinding bind(View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new ItemTextViewBinding(textView, textView);
        }
        // A null view is reported through throwParameterIsNull under the name rootView.
        NullChecks.throwParameterIsNull("rootView");
        return null;
    }
}
