/*
 * Container for the navigation list, export and action-mode fragments. A BooleanState flag set by
 * setFragmentVisible mirrors visibility; while the flag is true, isFragmentAllowed refuses every
 * request and shows an actionBlocked toast.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class NavigationFragment extends DelegateFragment implements FragmentVisibilityHost {

    public NavigationFragment() {
    }

    @Override
    public ActionContext createEvents(Bundle bundle) {
        // Fragments are added from the innermost call outward: navigation list, then export, then
        // action mode.
        return ActionContext.addItemDefault(ActionContext.addItemDefault(ActionContext.addItemDefault(
                new ActionContext(), new NavigationListFragment(), null, 2, null),
                new ExportFragment(), null, 2, null),
                new ActionModeFragment(), null, 2, null);
    }

    @Override
    public boolean isFragmentAllowed(Class<? extends Fragment> fragmentClass) {
        fragmentClass.getClass();
        BooleanState tc = events().get(BooleanState.class);
        if (tc.isFlagSet()) {
            ResourceToaster.show(StringProvider.get(), ResourceIds10.actionBlocked, null, 0, 6, null);
            return false;
        } else {
            return FragmentVisibilityHost.super.isFragmentAllowed(fragmentClass);
        }
    }

    @Override
    public void setFragmentVisible(boolean visible) {
        FragmentVisibilityHost.super.setFragmentVisible(visible);
        // The interface default runs first; the flag then stores the new visibility.
        events().get(BooleanState.class).setFlag(visible);
    }
}
