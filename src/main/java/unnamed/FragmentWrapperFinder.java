/*
 * Adapts a Fragment to ViewFinder by searching the fragment's root view.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentWrapperFinder implements ViewFinder {
    public final Fragment fragment;

    public FragmentWrapperFinder(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public <T extends View> T findView(int id) {
        final View view = this.fragment.getView();
        // getView is null before the view is created or after it is destroyed, so lookup returns
        // null then.
        if (view != null) {
            return view.findViewById(id);
        }
        return null;
    }
}
