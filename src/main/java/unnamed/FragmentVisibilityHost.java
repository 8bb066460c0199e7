/*
 * Lets a fragment opt into being asked whether another fragment class is allowed and into being
 * told when it becomes visible. The helper applies both calls to any Fragment and uses the
 * defaults for fragments that do not implement the interface: every class is allowed and
 * visibility changes are ignored.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** @noinspection unused*/
public interface FragmentVisibilityHost {
    FragmentVisibilityHelper HELPER = FragmentVisibilityHelper.INSTANCE;

    default boolean isFragmentAllowed(Class<? extends Fragment> c) {
        c.getClass();
        return true;
    }

    default void setFragmentVisible(boolean visible) {
    }

    public static final class FragmentVisibilityHelper {
        public static final FragmentVisibilityHelper INSTANCE = new FragmentVisibilityHelper();

        public final boolean isAllowed(Fragment fragment, Class<? extends Fragment> c) {
            c.getClass();
            // Fragments that are not hosts, including null, allow every class.
            if (!(fragment instanceof FragmentVisibilityHost)) {
                return true;
            }
            return ((FragmentVisibilityHost) fragment).isFragmentAllowed(c);
        }

        public final void setVisible(Fragment fragment, boolean visible) {
            if (fragment instanceof FragmentVisibilityHost) {
                ((FragmentVisibilityHost) fragment).setFragmentVisible(visible);
            }
        }
    }
}
