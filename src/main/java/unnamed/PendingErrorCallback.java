/*
 * Error reporting that shows a state's text in a dialog inside a resumed FragmentActivity. When no
 * such activity is available, the text is stored in the config store and this lifecycle callback
 * is registered to show it at a later resume of a live FragmentActivity. Calls from other threads
 * are reposted to the main thread through ErrorPostRunnable. Showing the dialog clears the stored
 * text. The dialog's details button opens a second dialog with the raw text.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import core.writer.R;

public final class PendingErrorCallback implements ActivityLifecycleTracker.LifecycleCallbacks {

    /**
     * Shared instance that the static showError calls use.
     */
    public static final ErrorHandler handler = new ErrorHandler(null);

    /**
     * Set to null once shown, so later resumes do not show it again.
     */
    public String pendingMessage;

    public PendingErrorCallback(String message) {
        this.pendingMessage = message;
    }

    @Override
    public void onActivityCreated(Activity activity) {
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityCreated(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activity.getClass();
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityResumed(activity);
        String msg = this.pendingMessage;
        // A missing or empty message, a finishing activity or a non-fragment activity leaves the
        // message pending for the next resume.
        if (msg == null || msg.length() == 0 || activity.isFinishing() || !(activity instanceof FragmentActivity)) {
            return;
        }
        // Cleared before the dialog is built, so this callback shows each message at most once.
        this.pendingMessage = null;
        ErrorHandler.showError(handler, (FragmentActivity) activity, msg);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleTracker.LifecycleCallbacks.super.onActivityPaused(activity);
    }

    public static final class ErrorHandler {
        public ErrorHandler(DefaultConstructorMarker marker) {
            this();
        }

        public ErrorHandler() {
        }

        /**
         * Shows the raw message under the same error title, without the prefix. It returns Unit
         * for use as a Kotlin lambda.
         */
        public static Unit showDetails(String message, FragmentActivity activity) {
            new DialogBuilder(Integer.valueOf(R.string.error_title), null, null, message, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, -10, 3, null).showOrNull(activity);
            return Unit.INSTANCE;
        }

        /**
         * On the main thread it shows in the resumed FragmentActivity, or is stored until one
         * resumes. Other threads repost through ErrorPostRunnable.
         */
        public final void report(EditionState state) {
            state.getClass();
            if (MainThreadPoster.isMainThread()) {
                String message = state.toString();
                ActivityLifecycleTracker tracker = ActivityLifecycleTracker.INSTANCE;
                Activity activity = null;
                if (tracker.isResumed()) {
                    activity = tracker.currentActivity();
                }
                if (activity instanceof FragmentActivity) {
                    ErrorHandler.showError(PendingErrorCallback.handler, (FragmentActivity) activity, message);
                } else {
                    // Stored so showPending can present it later, besides the callback that will
                    // show it at the next resume.
                    MmkvConfigStore.getReturnValue().setProRevokePayload(message);
                    tracker.register(new PendingErrorCallback(message));
                }
            } else {
                MainThreadPoster.getMainHandler().post(new ErrorPostRunnable(state));
            }
        }

        /**
         * Returns true only when a non-empty stored message and a live activity exist; showing the
         * dialog then clears the stored message.
         */
        public final boolean showPending(FragmentActivity activity) {
            String msg = MmkvConfigStore.getReturnValue().getProRevokePayload();
            if (msg == null || msg.length() == 0 || activity == null || activity.isFinishing()) {
                return false;
            }
            showErrorDialog(activity, msg);
            return true;
        }

        public final void showErrorDialog(FragmentActivity activity, String message) {
            // Clears the stored message first, so it is consumed once.
            MmkvConfigStore.getReturnValue().setProRevokePayload(null);
            {
                String errorPrefix = AppContext2.getResources().getString(R.string.error_message);
                // A prefix P and a message M give P, a blank line, then M.
                String fullMessage = errorPrefix + "\n\n" + message;
                DialogBuilder builder = new DialogBuilder(Integer.valueOf(R.string.error_title), null, null, fullMessage,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        -10, 3, null);
                
                // The lambda captures the raw message, not fullMessage, so the details view omits
                // the prefix.
                DialogBuilder positiveBuilder = builder.setPositiveButton(R.string.show_details, () -> showDetails(message, activity));
                positiveBuilder.showOrNull(activity);
            }
        }

        /**
         * Static entry point used by ErrorPostRunnable and the lifecycle callback.
         */
        public static final void showError(ErrorHandler handler, FragmentActivity activity, String message) {
            handler.showErrorDialog(activity, message);
        }
    }
}
