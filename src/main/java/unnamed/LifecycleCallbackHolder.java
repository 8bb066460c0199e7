/*
 * Keeps one process-wide ProcessLifecycleTracker registered for activity lifecycle callbacks.
 */
package unnamed;

public class LifecycleCallbackHolder {
    public static ProcessLifecycleTracker tracker;

    public static ProcessLifecycleTracker getTracker() {
        return tracker;
    }

    public static void initialize() {
        // Returns early when there is no application yet or a tracker already exists, so repeated
        // calls do not register a second tracker.
        if (AppContexts.getApplication() == null || getTracker() != null) {
            return;
        }
        setTracker(new ProcessLifecycleTracker());
        AppContexts.getApplication().registerActivityLifecycleCallbacks(getTracker());
    }

    public static void setTracker(ProcessLifecycleTracker processLifecycleTracker) {
        tracker = processLifecycleTracker;
    }
}
