/*
 * Looks up the PurchaseGateFragment component from the BaseActivity that hosts a fragment or host
 * object, and returns it typed as Navigator. Any host that does not resolve to a BaseActivity ends
 * in IllegalStateException "Check failed.".
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import core.base.arch.activity.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModels {
    public static final Navigator obtainViewModel(FragmentLifecycleDelegate fragment) {
        return obtainViewModelFromActivity((Host) fragment.getActivity());
    }

    public static final Navigator obtainViewModelFromActivity(Host host) {
        // An activity is used as is, a Fragment through getActivity, and a
        // FragmentLifecycleDelegate through getHostActivity; any other type gives null.
        FragmentActivity hostActivity = host instanceof FragmentActivity ? (FragmentActivity) host
                : host instanceof Fragment ? ((Fragment) host).getActivity()
                : host instanceof FragmentLifecycleDelegate ? ((FragmentLifecycleDelegate) host).getHostActivity() : null;
        if (hostActivity != null) {
            if (hostActivity != null) {
                if (hostActivity instanceof BaseActivity) {
                    return HandlerPartsKt.dynamicComponent((BaseActivity) hostActivity, PurchaseGateFragment.class);
                }
                Intrinsics.throwIllegalState("Check failed.");
                return null;
            }
            Intrinsics.throwIllegalState("Check failed.");
            return null;
        }
        Intrinsics.throwIllegalState("Check failed.");
        return null;
    }
}
