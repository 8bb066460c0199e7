/*
 * Lifecycle callback that runs the default pause handling and then requests a backup tagged as a
 * pause; unregister removes it from the shared observer.
 */
package unnamed;

import core.writer.service.backup.BackupTriggerCommand;

public final class LifecycleForwarder implements LifecycleObserver2.LifecycleCallbacks {

    @Override
    public void onPause() {
        LifecycleObserver2.LifecycleCallbacks.super.onPause();
        BackupTriggerCommand.TriggerHelper.requestBackup(BackupTrigger.PAUSE);
    }

    public final void unregister() {
        LifecycleObserver2.INSTANCE.removeCallback(this);
    }
}
