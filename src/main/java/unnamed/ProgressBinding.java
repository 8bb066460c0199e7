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

/**
 * Holds the four views of the progress layout; each field is non-null once constructed.
 */
public final class ProgressBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public ProgressBinding(@NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = frameLayout;
        this.progressBar = progressBar;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @NonNull
    public static ProgressBinding bind(@NonNull View view) {
        int id = ResourceIds11.progressBarId;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            id = ResourceIds11.titleTextId;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ResourceIds11.subtitleTextId;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // The root view itself must be a FrameLayout, or this cast throws
                    // ClassCastException.
                    return new ProgressBinding((FrameLayout) view, progressBar, textView, textView2);
                }
            }
        }
        NullCheck.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching, so bind runs on the bare view; when z is true, viewGroup
        // must be non-null.
        View viewInflate = layoutInflater.inflate(ResourceIds3.resIdR0, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // unnamed.HasRootView
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
