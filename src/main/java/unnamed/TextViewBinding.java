/*
 * View binding whose root is a single TextView inflated from a layout resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextViewBinding implements androidx.viewbinding.ViewBinding {

    public final TextView textView;

    public TextViewBinding(TextView textView) {
        this.textView = textView;
    }

    public static TextViewBinding bind(View rootView) {
        if (rootView != null) {
            // Throws ClassCastException if the root is not a TextView.
            return new TextViewBinding((TextView) rootView);
        }
        NullCheck.throwNpe("rootView");
        return null;
    }

    public static TextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off and adds the view by hand, so the binding root is always
        // the inflated view, never the parent. The parent must be non-null when attachToParent is
        // true.
        View view = inflater.inflate(ResourceIds3.textViewLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public TextView getRoot() {
        return this.textView;
    }
}
