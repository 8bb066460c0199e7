/*
 * View binding for a ConstraintLayout root holding two image buttons, a RecyclerView and a label.
 * inflate builds the layout and hands it to bind, which looks up each child by id and wraps them
 * all, or reports the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final RecyclerView list;
    public final TextView label;

    public RecyclerLayoutBinding(ConstraintLayout root, ImageButton firstButton, ImageButton secondButton, RecyclerView list, TextView label) {
        this.rootView = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.list = list;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerLayoutBinding bind(@NonNull View root) {
        // id is reassigned before each lookup, so when the chain stops early it still holds the id
        // of the missing view, and the error message names that view.
        int id = ResourceIds12.firstButtonId;
        ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(root, id);
        if (firstButton != null) {
            id = ResourceIds12.secondButtonId;
            ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(root, id);
            if (secondButton != null) {
                id = ResourceIds12.listId;
                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, id);
                if (list != null) {
                    id = ResourceIds12.labelId;
                    TextView label = (TextView) ViewBindings.findChildViewById(root, id);
                    if (label != null) {
                        // The root itself is cast, so bind needs a view whose top level is a
                        // ConstraintLayout.
                        return new RecyclerLayoutBinding((ConstraintLayout)root, firstButton, secondButton, list, label);
                    }
                }
            }
        }

        ErrorUtils.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and then added by hand, so parent must be
        // non-null when attachToParent is true; the views are bound only after that step.
        View view = inflater.inflate(AppResourceIds.layoutRecycler, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return RecyclerLayoutBinding.bind(view);
    }

}
