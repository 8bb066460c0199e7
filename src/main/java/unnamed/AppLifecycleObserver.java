/*
 * Listens to activity lifecycle events through ActivityLifecycleTracker and requests a backup with
 * the PAUSE trigger when an activity pauses and the tracker's isResumed returns false. Every other
 * callback only defers to the interface default. register must be called before any callback
 * reaches this observer.
 */
package unnamed;

import android.app.Activity;
import core.writer.service.backup.BackupTriggerCommand;

public class AppLifecycleObserver implements ActivityLifecycleTracker.LifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity) {
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityCreated(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityResumed(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityStarted(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityPaused(activity);
        // Runs after the default pause handling, so the check sees the tracker state as it stands
        // after that handling.
        if (!ActivityLifecycleTracker.INSTANCE.isResumed()) {
            BackupTriggerCommand.TriggerHelper.requestBackup(BackupTrigger.PAUSE);
        }
    }

    /**
     * Attaches this observer to the shared tracker instance; without it no lifecycle callback
     * reaches this class.
     */
    public final void register() {
        ActivityLifecycleTracker.INSTANCE.register(this);
    }
}
