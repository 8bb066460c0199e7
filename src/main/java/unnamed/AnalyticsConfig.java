package unnamed;

import android.util.Log;

/**
 * The app's analytics sink: boot steps and service timings go to the debug log; no analytics
 * service receives them.
 */
public final class AnalyticsConfig {
    public static final AnalyticsConfig DEFAULT = new AnalyticsConfig();

    private static final String TAG = "Analytics";

    /** One step of a cold start: its cost since the previous step and the sum since the start, in ms. */
    public void record(BootEvent step, long cost, long sum, BootSession session) {
        Log.d(TAG, "boot " + session + " " + step + " cost=" + cost + " sum=" + sum);
    }

    /** Whether a feature mode is in use now, such as the files page's access to the whole storage. */
    public void setEnabled(Features.Mode mode, boolean enabled) {
        Log.d(TAG, "mode " + mode + " enabled=" + enabled);
    }

    /** A tap the app counts, named by the event (click_help for the link page's help item). */
    public void logEvent(String event) {
        Log.d(TAG, "event " + event);
    }

    /** A reward a card of the rewards page reports: its points and its hours of pro. */
    public void trackReward(int points, int hours) {
        Log.d(TAG, "reward points=" + points + " hours=" + hours);
    }

    /** The rating the user gave the app in the rate dialog, one to five stars. */
    public void setRating(int stars) {
        Log.d(TAG, "rating " + stars);
    }

    /** The user gave the app five stars in the rate dialog. */
    public void markRated() {
        Log.d(TAG, "rated five stars");
    }

    /** A service's timing: tag names the service (100 backup, 300 audio), duration -2 means unmeasured. */
    public void reportTiming(int tag, int kind, int reason, long duration) {
        Log.d(TAG, "timing " + tag + "/" + kind + " reason=" + reason + " duration=" + duration);
    }

    /**
     * Work on a backup place's archives: action 1 an upload (code: how many went, or the status
     * ordinal plus one), action 2 the cleanup of expired archives (code: how many went); -1 or 0
     * without a value.
     */
    public void record(BackupEntry place, int action, int code, long duration) {
        Log.d(TAG, "backup " + place + " action=" + action + " code=" + code + " duration=" + duration);
    }

    /** A restore from a backup place was started. */
    public void recordEvent(BackupEntry place, BackupStage stage, long duration) {
        Log.d(TAG, "restore " + place + " " + stage + " duration=" + duration);
    }

    /** How long a backup run waited for its post-run work, and whether that ended within the wait. */
    public void track(BackupTrigger trigger, long duration, long spent, boolean done, BackupFlag flag) {
        Log.d(TAG, "backup post " + trigger + " " + flag + " at=" + duration + " spent=" + spent + " done=" + done);
    }

    /** A choice the user made, under its key, with its value. */
    public void update(SettingsKey.Type key, boolean value) {
        Log.d(TAG, "setting " + key + "=" + value);
    }

    /** The explorer's bookmarks changed: true when one was added, false when one was removed. */
    public void notifyChanged(boolean added) {
        Log.d(TAG, "bookmark " + (added ? "added" : "removed"));
    }
}
