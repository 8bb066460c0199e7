/*
 * Binds the selection item layout: a LinearLayout root holding a check box, a radio button and a
 * text view. inflate creates the layout and hands it to bind, which looks up each child by id and
 * fails with the missing view's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionItemBinding implements androidx.viewbinding.ViewBinding {
    public final CheckBox checkBox;
    public final RadioButton radioButton;
    public final LinearLayout rootView;
    public final TextView textView;

    public SelectionItemBinding(LinearLayout rootView, CheckBox checkBox, RadioButton radioButton, TextView textView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.radioButton = radioButton;
        this.textView = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SelectionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates detached and adds to the parent only on request, so bind always receives the
        // layout's own root rather than the parent.
        View rootView = inflater.inflate(AppResourceIds.selectionItemLayout, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    public static SelectionItemBinding bind(View rootView) {
        // i always holds the id currently being searched, so when a lookup fails the message names
        // the view that was missing.
        int i = ResourceIds12.checkBoxId;
        View viewById = ViewBindings.findChildViewById(rootView, i);
        if (viewById != null) {
            CheckBox checkBox = (CheckBox) viewById;
            i = ResourceIds12.radioButtonId;
            View viewById2 = ViewBindings.findChildViewById(rootView, i);
            if (viewById2 != null) {
                RadioButton radioButton = (RadioButton) viewById2;
                i = ResourceIds12.textViewId;
                View viewById3 = ViewBindings.findChildViewById(rootView, i);
                if (viewById3 != null) {
                    // The root view is cast to LinearLayout, so the layout's top element must be
                    // one.
                    return new SelectionItemBinding((LinearLayout) rootView, checkBox, radioButton, (TextView) viewById3);
                }
            }
        }
        // Reached only when a child lookup returned null.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }
}
