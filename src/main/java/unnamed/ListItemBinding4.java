/*
 * View binding for a layout whose LinearLayout root holds four TextViews and two nested
 * LinearLayouts. inflate inflates list_item_binding4, optionally attaches it to a parent and hands
 * the root to bind. bind looks up each child by id and builds the binding from them. The first
 * missing child aborts with a NullPointerException that names that id's resource. Once built, the
 * binding only keeps references to the views.
 */
package unnamed;

import core.writer.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding4 implements androidx.viewbinding.ViewBinding {

    public final LinearLayout rootView;

    public final TextView text1;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final LinearLayout layout1;

    public final LinearLayout layout2;

    /**
     * Views are taken in the order root, text1 to text4, layout1, layout2, which is the order bind
     * passes them.
     */
    public ListItemBinding4(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        this.rootView = linearLayout;
        this.text1 = textView;
        this.text2 = textView2;
        this.text3 = textView3;
        this.text4 = textView4;
        this.layout1 = linearLayout2;
        this.layout2 = linearLayout3;
    }

    public static ListItemBinding4 bind(View view) {
        // id is reassigned before each lookup, so the final throw reports whichever id was missing
        // first.
        int id = R.id.text1Id;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.text2Id;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.text3Id;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    id = R.id.text4Id;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView4 != null) {
                        id = R.id.layout1Id;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.layout2Id;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                // The root view is cast to LinearLayout; a root of any other type
                                // throws ClassCastException.
                                return new ListItemBinding4((LinearLayout) view, textView, textView2, textView3, textView4, linearLayout, linearLayout2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName renders the id as
        // "package:type/name".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ListItemBinding4 inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment.
        return inflate(layoutInflater, null, false);
    }

    public static ListItemBinding4 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches directly; the root is added by hand when attachToParent is
        // true, which then requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.list_item_binding4, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
