package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public FrameBinding(FrameLayout frameLayout) {
        this.root = frameLayout;
    }

    public static FrameBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflated unattached; when z is true the view is added by hand. z true with a null
        // parent throws NullPointerException.
        View inflate = layoutInflater.inflate(ResourceIds3.frameLayout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FrameBinding bind(View view) {
        if (view == null) {
            NullCheck.throwNpe("rootView");
            return null;
        }
        // The root view must be a FrameLayout, or this cast throws ClassCastException.
        return new FrameBinding((FrameLayout) view);
    }

    public static FrameBinding inflateDetached(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
