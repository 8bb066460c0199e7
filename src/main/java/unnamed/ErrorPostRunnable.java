/*
 * Main-thread half of error reporting, posted by ErrorHandler.report when it is called off the
 * main thread, so run executes on the main looper. It turns the edition state into text and shows
 * it at once in the resumed FragmentActivity. If no such activity exists, it stores the text and
 * registers a lifecycle callback that shows it at a later resume.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class ErrorPostRunnable implements Runnable {

    public final EditionState state;

    public ErrorPostRunnable(EditionState state) {
        this.state = state;
    }

    @Override
    public final void run() {
        String message = this.state.toString();
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.INSTANCE;
        Activity activeActivity = null;
        if (tracker.isResumed()) {
            activeActivity = tracker.currentActivity();
        }
        if (activeActivity instanceof FragmentActivity) {
            PendingErrorCallback.ErrorHandler.showError(PendingErrorCallback.handler, (FragmentActivity) activeActivity, message);
            return;
        }
        // Storing the message lets ErrorHandler.showPending present it later, while the registered
        // callback shows it at the next suitable resume in this process.
        MmkvConfigStore.getReturnValue().setProRevokePayload(message);
        tracker.register(new PendingErrorCallback(message));
    }
}
