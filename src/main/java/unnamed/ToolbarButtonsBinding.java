/*
 * Wraps an inflated toolbar layout as a FrameLayout root holding two ImageButtons and a TextView
 * that are found by id. inflate creates the layout and passes it to bind. bind looks up the three
 * children in order and builds the binding only when all of them are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

// Represents a binding for a View containing two ImageButton elements and a TextView element.
public final class ToolbarButtonsBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootLayout;
    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final TextView textView;



    /**
     * id is reassigned before each lookup, so when a child is missing the error names the id that
     * failed, and the remaining lookups are skipped. The root cast assumes view is a FrameLayout.
     */
    public static ToolbarButtonsBinding bind(View view) {
        int id = ActionIds.d4;
        ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(view, id);

        if (firstButton != null) {
            id = ActionIds.e4;
            ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = ActionIds.l9;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    return new ToolbarButtonsBinding((FrameLayout) view, firstButton, secondButton, textView);
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // id.
        ExceptionReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    // Inflates a new instance of the ToolbarButtonsBinding layout.
    public static ToolbarButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, then added only when attachToParent is true; parent must
        // be non-null in that case.
        View root = inflater.inflate(LayoutIds.b0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a failed lookup happens with the root already added to
        // parent.
        return bind(root);
    }

    public ToolbarButtonsBinding(FrameLayout rootLayout, ImageButton firstButton, ImageButton secondButton, TextView textView) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
