package unnamed;

import android.view.View;

/**
 * Binding of the part a settings item view includes (ItemViewBinding.includedLayout): its root
 * view, which binds no children of its own.
 */
public final class IncludedItemBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;

    public IncludedItemBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static IncludedItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludedItemBinding(rootView);
    }
}
