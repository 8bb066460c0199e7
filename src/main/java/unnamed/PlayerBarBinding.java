/*
 * View binding for a player bar layout: inflate builds the layout, and bind resolves its play
 * button, next button and title view into final fields. The inflated root is cast to a
 * FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class PlayerBarBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public final ImageButton playButton;

    public final ImageButton nextButton;

    public final TextView titleView;

    public PlayerBarBinding(FrameLayout rootView, ImageButton playButton,
                             ImageButton nextButton, TextView titleView) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.titleView = titleView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static PlayerBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with attachToRoot false so the view itself is returned, then adds it manually
        // only when asked. In that case root must be non-null.
        View view = inflater.inflate(ResourceIds3.playerBarLayout, root, false);
        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }

    public static PlayerBarBinding bind(View view) {
        // Children are looked up in order, and id keeps the last one tried, so the error names the
        // first view that was not found.
        int id = ResourceIds11.playButtonId;
        ImageButton playButton = (ImageButton) ViewBindings.findChildViewById(view, id);

        if (playButton != null) {
            id = ResourceIds11.nextButtonId;
            final ImageButton nextButton = (ImageButton) ViewBindings.findChildViewById(view, id);

            if (nextButton != null) {
                id = ResourceIds11.titleViewId;
                final TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);

                if (titleView != null) {
                    return new PlayerBarBinding((FrameLayout) view, playButton, nextButton, titleView);
                }
            }
        }

        // Raises a NullPointerException whose message names the missing resource.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
