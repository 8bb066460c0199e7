/*
 * Asks ActivityTracker to tell it about activity lifecycle events, and requests a backup with
 * reason PAUSE when an activity stops while no activity is still resumed. Only onStopped adds
 * behaviour; the other callbacks pass straight through to the interface defaults. No callback
 * arrives until register has added this listener to the tracker.
 */
package unnamed;

import android.app.Activity;

import unnamed.BackupTrigger;

public class ActivityLifecycleLogger implements ActivityTracker.LifecycleListener {

    @Override
    public void onStopped(Activity activity) {
        ActivityTracker.LifecycleListener.super.onStopped(activity);
        // Checked after the stop, so a quick switch between two activities that leaves one resumed
        // triggers no backup.
        if (!ActivityTracker.INSTANCE.hasResumedActivity()) {
            BackupTrigger.Companion.trigger(BackupReason.PAUSE);
        }
    }

    @Override
    public void onStarted(Activity activity) {
        ActivityTracker.LifecycleListener.super.onStarted(activity);
    }

    public final void register() {
        ActivityTracker.INSTANCE.addListener(this);
    }

    @Override
    public void onResumed(Activity activity) {
        ActivityTracker.LifecycleListener.super.onResumed(activity);
    }

    @Override
    public void onPaused(Activity activity) {
        ActivityTracker.LifecycleListener.super.onPaused(activity);
    }
}
