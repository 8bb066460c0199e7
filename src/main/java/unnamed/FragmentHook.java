/*
 * Lets code react when a fragment is attached, with a default that returns null. It also picks
 * which hook applies: the app's bridge if it implements the interface itself, otherwise the
 * bridge's optional overlay, otherwise a shared no-op hook. Callers reach it through the provider
 * constant.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.base.arch.BaseApp;
import androidx.fragment.app.Fragment;

public interface FragmentHook {

    @Nullable
    default Integer onFragmentAttached(@NonNull Fragment fragment) {
        return null;
    }

    public static final class HookProvider{
        public static final HookProvider INSTANCE = new HookProvider();

        public static final class DefaultHook implements FragmentHook {
            public static final DefaultHook INSTANCE = new DefaultHook();

            @Override
            public Integer onFragmentAttached(Fragment fragment) {
                return FragmentHook.super.onFragmentAttached(fragment);
            }
        }

        /**
         * Nothing is cached, so each call sees the bridge and overlay as they are at that moment.
         */
        public final FragmentHook resolve() {
            OptionalServices bridge = BaseApp.Companion.getInstance().getBridge();
            if (bridge instanceof FragmentHook) {
                return (FragmentHook) bridge;
            }
            FragmentHook optional = bridge.getOptionalOverlay();
            return optional != null ? optional : DefaultHook.INSTANCE;
        }
    }
    HookProvider provider = HookProvider.INSTANCE;
}
