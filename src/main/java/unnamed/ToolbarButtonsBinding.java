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



    public static ToolbarButtonsBinding bind(View view) {
        // id always holds the last view looked up, so the error names the first required child
        // that is missing.
        int id = ActionIds.d4;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);

        if (imageButton != null) {
            id = ActionIds.e4;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton2 != null) {
                id = ActionIds.l9;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root must be a FrameLayout, or the cast throws ClassCastException.
                    return new ToolbarButtonsBinding((FrameLayout) view, imageButton, imageButton2, textView);
                }
            }
        }
        ExceptionReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    // Inflates a new instance of the ToolbarButtonsBinding layout.
    public static ToolbarButtonsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated without attaching, then added only when z is true; viewGroup must
        // be non-null in that case.
        View inflate = layoutInflater.inflate(LayoutIds.b0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ToolbarButtonsBinding(FrameLayout frameLayout, ImageButton imageButton, ImageButton imageButton2, TextView textView) {
        this.rootLayout = frameLayout;
        this.firstButton = imageButton;
        this.secondButton = imageButton2;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
