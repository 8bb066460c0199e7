/*
 * View binding for a panel layout whose root is a FrameLayout holding a count TextView and a
 * divider view. inflate inflates the layout without attaching it, adds it to the parent when
 * asked, then passes it to bind. bind looks up both children by id and fails if either is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class PanelLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final TextView countText;

    public final View divider;

    public final FrameLayout root;

    public PanelLayoutBinding(FrameLayout rootView, TextView countText, View divider) {
        this.root = rootView;
        this.countText = countText;
        this.divider = divider;
    }

    /**
     * The id variable holds the last id looked up, so the error names the first missing child: the
     * count text is checked before the divider.
     */
    public static PanelLayoutBinding bind(View rootView) {
        int id = ViewIds.resIdCountText;
        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (countText != null) {
            id = ViewIds.resIdDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                return new PanelLayoutBinding((FrameLayout) rootView, countText, divider);
            }
        }
        NullCheck.throwNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static PanelLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflatedView = inflater.inflate(LayoutIds.resIdPanelLayout, parent, false);
        if (attachToParent) parent.addView(inflatedView);
        return bind(inflatedView);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
