/*
 * View binding for a layout whose root is a FrameLayout holding a progress bar and title and
 * subtitle text views. inflate creates the view tree, attaches it to the parent if asked, and
 * passes it to bind. bind looks up each child by id and either builds the binding or fails on the
 * first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public ProgressBinding(@NonNull FrameLayout root, @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.root = root;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View view) {
        // Lookups run in the order progress bar, title, subtitle; id is reassigned before each
        // one, so the error names the first child not found.
        int id = ResourceIds11.progressBarId;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = ResourceIds11.titleTextId;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIds11.subtitleTextId;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    // The root is cast to FrameLayout, so any other root type throws
                    // ClassCastException.
                    return new ProgressBinding((FrameLayout) view, progressBar, titleText, subtitleText);
                }
            }
        }
        // throwNpe reports the missing id by resource name; the null return is reached only if
        // that call returns.
        NullCheck.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind runs on the bare view; when attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(ResourceIds3.resIdR0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // unnamed.HasRootView
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
