/*
 * Wraps a layout whose root is a FrameLayout and gives typed access to that root, either after
 * inflating it or by binding an existing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout root;

    public FrameBinding(FrameLayout root) {
        this.root = root;
    }

    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; when attachToParent is true the view is added by hand. attachToParent true with a null
        // parent throws NullPointerException.
        View root = inflater.inflate(ResourceIds3.frameLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null view is reported through NullCheck; a view that is not a FrameLayout fails the cast
     * with ClassCastException.
     */
    public static FrameBinding bind(View view) {
        if (view == null) {
            NullCheck.throwNpe("rootView");
            return null;
        }
        return new FrameBinding((FrameLayout) view);
    }

    /**
     * Inflates with no parent and no attachment, so the returned root is not inside any container.
     */
    public static FrameBinding inflateDetached(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
