/*
 * Runs a one-shot launch for a subclass and finishes the host activity when that launch cannot
 * happen. The launch starts from onResumeOnce when autoLaunchOnPost is set, or from a direct
 * launch2 call. launch2 checks that the host activity is alive and that the fragment was not
 * recreated, then calls prepareLaunch and then doLaunch. Each failure path reports a reason to
 * finishOnFailure. autoLaunchOnPost survives state saving under "auto_launch_on_post"; launched is
 * not saved.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AutoLaunchFragment extends LifecycleActionFragment {
    public boolean autoLaunchOnPost = true;
    /**
     * Set as soon as launch2 passes its guard, so every later call returns at once, even after a
     * failed launch.
     */
    public boolean launched;
    public static final Companion companion = new Companion(null);

    /**
     * Returning false is reported as "false_launch"; a thrown Exception is reported as
     * "err_launching" with the exception as cause.
     */
    public abstract boolean doLaunch(FragmentActivity fragmentActivity);

    /**
     * The default ignores reason and cause and only finishes the attached activity; it does
     * nothing when detached.
     */
    public void finishOnFailure(String reason, Throwable cause) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void prepareLaunch(FragmentActivity fragmentActivity) {
    }

    @Override // unnamed.LifecycleActionFragment
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        if (bundle != null) {
            // A bundle without the key restores the default, true.
            autoLaunchOnPost = bundle.getBoolean("auto_launch_on_post", true);
        }
    }

    @Override // unnamed.LifecycleActionFragment
    public void saveStateTo(Bundle bundle) {
        super.saveStateTo(bundle);
        bundle.putBoolean("auto_launch_on_post", autoLaunchOnPost);
    }

    @Override // unnamed.LifecycleActionFragment
    public void onResumeOnce() {
        super.onResumeOnce();
        if (autoLaunchOnPost) {
            launch2();
        }
    }

    // Default-argument bridge: bit 2 of the mask leaves the cause out.
    public static void notifyFailure$default(AutoLaunchFragment fragment, String reason, Throwable cause, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: notifyFailure");
        }
        // Callers in this class pass mask 2, so cause is always replaced by null for them.
        if ((mask & 2) != 0) {
            cause = null;
        }
        fragment.finishOnFailure(reason, cause);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public final void launch2() {
        if (this.launched) {
            return;
        }
        // Marked before the checks, so a failed attempt is not retried by a later resume.
        this.launched = true;
        FragmentActivity hostActivity = getHostActivity();
        if (hostActivity == null || !ActivityResolverKt.isAlive(hostActivity)) {
            notifyFailure$default(this, "no_activity", null, 2, null);
            return;
        }
        if (isRecreated()) {
            notifyFailure$default(this, "re_created", null, 2, null);
            return;
        }
        // Runs outside the try block, so an exception from prepareLaunch is not turned into
        // "err_launching".
        prepareLaunch(hostActivity);
        boolean launchedOk;
        try {
            launchedOk = doLaunch(hostActivity);
        } catch (Exception e) {
            finishOnFailure("err_launching", e);
            return;
        }
        if (!launchedOk) {
            notifyFailure$default(this, "false_launch", null, 2, null);
        }
    }

    public final void setAutoLaunchOnPost(boolean enabled) {
        this.autoLaunchOnPost = enabled;
    }
}
