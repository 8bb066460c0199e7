/*
 * Requests a backup with the EXIT trigger when the main activity is paused while finishing and not
 * recreating, and the lifecycle tracker reports that no activity is resumed.
 */
package unnamed;

import android.app.Activity;

import core.writer.activity.main.MainActivity;
import core.writer.service.backup.BackupTriggerCommand;

public final class MainExitGuard extends AppLifecycleObserver {
    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        super.onActivityPaused(activity);
        // If the tracker reports an activity resumed, no exit backup is requested.
        if (ActivityLifecycleTracker.INSTANCE.isResumed()) {
            return;
        }
        tryExitApp(activity);
    }

    public final boolean tryExitApp(Activity activity) {
        if (!(activity instanceof MainActivity)) {
            return false;
        }
        if (!shouldExit((MainActivity) activity)) {
            return false;
        }
        BackupTriggerCommand.TriggerHelper.requestBackup(BackupTrigger.EXIT);
        return true;
    }

    public final boolean shouldExit(MainActivity activity) {
        // Recreation is checked first; only an activity that is finishing and not recreating
        // counts as an exit.
        if(activity.isRecreating() ){
            return false;
        }
        else if(!activity.isFinishing()) {
            return false;
        }
        return true;
    }
}
