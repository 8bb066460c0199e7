/*
 * View binding whose root is a single TextView, built either from an existing view or by inflating
 * AppResourceIds.layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextViewBinding3 implements androidx.viewbinding.ViewBinding {
    public final TextView root;

    public TextViewBinding3(TextView root) {
        this.root = root;
    }

    @Override
    public TextView getRoot() {
        return this.root;
    }

    public static TextViewBinding3 bind(View rootView) {
        if (rootView == null) {
            Checks2.throwNullPointer("rootView");
            return null;
        } else {
            return new TextViewBinding3((TextView) rootView);
        }
    }

    public static TextViewBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still gives the view the parent's layout params, and
        // it makes inflate return the new view rather than the parent, which is what bind needs.
        View rootView = inflater.inflate(AppResourceIds.layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }
}
