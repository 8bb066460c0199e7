/*
 * Optional hook that a Fragment can implement to refuse being covered by a given fragment type and
 * to receive visibility changes. Dispatcher checks instanceof before calling the hook, so
 * fragments without it are always allowed and receive no visibility calls.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentVisibilityHook {
    public static final Dispatcher DISPATCHER = Dispatcher.INSTANCE;

    default boolean isAllowed(Class<? extends Fragment> blockingType) {
        return true;
    }

    default void onVisibilityChanged(boolean isVisible) {
    }

    public static final class Dispatcher {
        public static final Dispatcher INSTANCE = new Dispatcher();

        public final boolean check(Fragment fragment, Class<? extends Fragment> blockingType) {
            if (!(fragment instanceof FragmentVisibilityHook)) {
                return true;
            }
            return ((FragmentVisibilityHook) fragment).isAllowed(blockingType);
        }

        public final void dispatch(Fragment fragment, boolean isVisible) {
            if (fragment instanceof FragmentVisibilityHook) {
                ((FragmentVisibilityHook) fragment).onVisibilityChanged(isVisible);
            }
        }
    }
}
