/*
 * Stores a ViewParcelable under the "view_adjustor" key of a fragment's arguments and later
 * attaches it to the fragment's view. withAdjustor writes it, creating arguments only while the
 * fragment can still accept them. applyAdjustor and applyToCurrentFragment read it back once a
 * view exists, so nothing is attached unless withAdjustor ran first.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ViewAdjustorKt {
    public static final ViewParcelable getAdjustor(Bundle bundle) {
        return BundleParcels.getParcelable(bundle, "view_adjustor", ViewParcelable.class);
    }

    public static final Bundle putAdjustor(Bundle bundle, ViewParcelable viewParcelable) {
        bundle.putParcelable("view_adjustor", viewParcelable);
        return bundle;
    }

    public static final Fragment withAdjustor(Fragment fragment, ViewParcelable viewParcelable) {
        // A null adjustor leaves the fragment untouched, so any adjustor stored earlier stays in
        // place.
        if (viewParcelable == null) {
            return fragment;
        }
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            // an added fragment or one with saved state gets no new arguments
            if (fragment.isAdded() || fragment.isStateSaved()) {
                return fragment;
            }
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        // Existing arguments are changed in place, replacing any adjustor stored before.
        putAdjustor(arguments, viewParcelable);
        return fragment;
    }

    public static final void applyAdjustor(Fragment fragment, View view) {
        if (view != null) {
            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                ViewParcelable adjustor = getAdjustor(arguments);
                if (adjustor != null) {
                    adjustor.attachView(view);
                }
            }
        }
    }

    /**
     * Does nothing when the delegate has no fragment or the fragment has no view yet.
     */
    public static final void applyToCurrentFragment(FragmentLifecycleDelegate fragmentLifecycleBridge) {
        Fragment fragment = fragmentLifecycleBridge.getFragment();
        if (fragment != null) {
            View view = fragment.getView();
            if (view != null) {
                applyAdjustor(fragment, view);
            }
        }
    }
}
