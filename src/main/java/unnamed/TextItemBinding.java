/*
 * View binding for a layout whose root is itself the TextView, so root and textView hold the same
 * view. inflate always inflates unattached and adds the view to the parent only when asked; bind
 * reports a null root through NullCheck.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextItemBinding implements androidx.viewbinding.ViewBinding {
    public final TextView root;

    public final TextView textView;

    public TextItemBinding(TextView rootView, TextView textView) {
        this.root = rootView;
        this.textView = textView;
    }

    @Override
    public TextView getRoot() {
        return root;
    }

    public static TextItemBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(AppResourceIds.textItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextItemBinding bind(View rootView) {
        if (rootView == null) {
            NullCheck.throwNullPointer("rootView");
            return null;
        }
        // A root that is not a TextView fails with a ClassCastException here.
        TextView textView = (TextView) rootView;
        return new TextItemBinding(textView, textView);
    }
}
