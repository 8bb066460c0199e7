package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * Tracks the lifecycle of host activities and broadcasts lifecycle callbacks.
 *
 * Responsibilities:
 * - Maintain weak references to alive activities
 * - Track resumed activities
 * - Expose helper APIs for finishing, recreating and state checks
 * - Dispatch lifecycle events to registered listeners
 */
public final class ActivityTracker extends LifecycleLogger {
    /**
     * All tracking state is static, so every ActivityTracker instance shares the same lists, flag
     * and dispatcher.
     */
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    public static final LiveValueItem PAUSED_FLAG = new LiveValueItem("app_paused");

    /**
     * All tracked activities (weak).
     */
    public static final List<WeakReference<Activity>> activityRefs = new LinkedList<>();

    /**
     * Keys of activities currently in resumed state.
     */
    public static final LinkedList<String> resumedKeys = new LinkedList<>();

    /**
     * Listener dispatcher for lifecycle events.
     */
    public static final ActivityLifecycleDispatcher dispatcher =
            new ActivityLifecycleDispatcher();

    /**
     * Generic lifecycle listener.
     */
    public interface LifecycleListener {
        default void onCreated(Activity activity) {}
        default void onResumed(Activity activity) {}
        default void onPaused(Activity activity) {}
        default void onStopped(Activity activity) {}
    }

    /**
     * Proxy listener that resolves its target on every event.
     */
    public static final class ChainedListener implements LifecycleListener {
        public final ResultFunction<LifecycleListener> listenerFactory;

        public ChainedListener(ResultFunction<? extends LifecycleListener> listenerFactory) {

            // The cast through Object only drops the wildcard. The factory is used solely to
            // produce a listener.
            this.listenerFactory = (ResultFunction<LifecycleListener>)
                    ((Object) listenerFactory);
        }

        @Override
        public void onStopped(Activity activity) {

            // The super call is the empty default. The factory is invoked on every event, so a
            // target that changes between events receives the later ones.
            LifecycleListener.super.onStopped(activity);
            listenerFactory.invoke().onStopped(activity);
        }

        @Override
        public void onCreated(Activity activity) {

            LifecycleListener.super.onCreated(activity);
            listenerFactory.invoke().onCreated(activity);
        }

        @Override
        public void onResumed(Activity activity) {

            LifecycleListener.super.onResumed(activity);
            listenerFactory.invoke().onResumed(activity);
        }

        @Override
        public void onPaused(Activity activity) {

            LifecycleListener.super.onPaused(activity);
            listenerFactory.invoke().onPaused(activity);
        }
    }

    /**
     * Unique identifier for an activity instance.
     */
    public String activityKey(Activity activity) {

        // The key joins the canonical class name and hashCode, e.g. "a.b.Main/12345". It must be
        // rebuilt identically on pause, so the hashCode has to stay stable while the activity is
        // resumed.
        return activity.getClass()
                .getCanonicalName() + "/" + activity.hashCode();
    }

    /**
     * Finishes every tracked activity.
     */
    public boolean hasAliveActivity() {

        // The predicate matches everything, so every live tracked activity is finished and the
        // list is emptied.
        return anyActivityMatches(ActivityTracker::alwaysTrue);
    }

    /**
     * Finishes tracked activities that match the predicate and stops tracking them.
     */
    public boolean anyActivityMatches(Function1<? super Activity, Boolean> predicate) {

        // finishIfMatches returns false for matches, so matched activities are finished and also
        // dropped. Unmatched ones stay tracked.
        return filterActivities(activity -> finishIfMatches(predicate, activity));
    }

    /**
     * Applies the action to every tracked activity.
     */
    public boolean forEachActivity(Function1<? super Activity, Unit> predicate) {

        // applyAndKeep always returns true, so only references to collected activities are
        // removed.
        return filterActivities(activity -> applyAndKeep(predicate, activity));
    }

    /**
     * Filters tracked references with the predicate, clearing dead or rejected ones.
     */
    public boolean filterActivities(Function1<? super Activity, Boolean> predicate) {

        // The callback returns true to keep a reference. A cleared reference is dropped before the
        // predicate sees it, so the predicate never gets null.
        return CollectionsKt.removeAll(activityRefs, weakRef -> !keepAliveIfMatches(predicate, weakRef));
    }

    /**
     * Registers lifecycle callbacks with application.
     */
    public void register(Application application) {

        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Returns the current tracked activity, or null.
     */
    public Activity getCurrentActivity() {

        // This is the most recently created tracked activity, not necessarily the resumed one. It
        // is null when the list is empty or that activity was collected.
        Reference<Activity> ref = (WeakReference<Activity>) CollectionUtils4.lastOrNull(activityRefs);
        return ref == null ? null : ref.get();
    }

    public void trackActivity(Activity activity) {

        // Nothing prevents duplicates. Each create callback adds one reference.
        activityRefs.add(new WeakReference<>(activity));
    }

    /**
     * Returns the global paused flag.
     */
    public LiveValueItem getPausedFlag() {

        return PAUSED_FLAG;
    }

    /**
     * Checks whether at least one activity is resumed.
     */
    public boolean hasResumedActivity() {

        return !resumedKeys.isEmpty();
    }

    /**
     * Stops tracking the given activity.
     */
    public boolean hasOtherActivity(Activity activity) {

        // Keeps every activity except the given one, comparing by identity. The given activity is
        // dropped without being finished.
        return filterActivities(other -> isDifferent(activity, other));
    }

    /**
     * Recreates all activities except the provided one.
     */
    public boolean recreateOthers(Activity keep) {

        // The kept activity is skipped. Every other live activity is recreated and stays tracked.
        return forEachActivity(activity -> recreateIfDifferent(keep, activity));
    }

    /**
     * Adds lifecycle listener with eager resolution.
     */
    public ActivityTracker addListener(LifecycleListener listener) {

        dispatcher.add(listener);
        return this;
    }

    /**
     * Adds lifecycle listener with lazy resolution.
     */
    public ActivityTracker addLazyListener(ResultFunction<? extends LifecycleListener> factory) {

        return addListener(new ChainedListener(factory));
    }

    // ---------------------------------------------------------------------
    // Lifecycle callbacks
    // ---------------------------------------------------------------------

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        super.onActivityCreated(activity, savedInstanceState);

        // Tracking happens before dispatch, so create listeners already see this activity from
        // getCurrentActivity().
        trackActivity(activity);
        dispatcher.onCreated(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        super.onActivityDestroyed(activity);
        // The boolean result is ignored. Only the removal matters.
        hasOtherActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

        super.onActivityPaused(activity);

        String key = activityKey(activity);
        // LinkedList.remove drops the first equal key, one per pause, matching the one add per
        // resume.
        resumedKeys.remove(key);

        dispatcher.onPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {

        super.onActivityResumed(activity);

        String key = activityKey(activity);
        resumedKeys.add(key);

        dispatcher.onResumed(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

        super.onActivityStopped(activity);

        // This is checked on stop rather than pause. When switching between tracked activities,
        // the next one resumes before the previous one stops, so the flag is only touched when
        // nothing is resumed.
        if (!hasResumedActivity()) {
            PAUSED_FLAG.liveData();
        }

        dispatcher.onStopped(activity);
    }


    /**
     * Finishes the activity if it matches; returns false in that case.
     */
    public static boolean finishIfMatches(Function1<? super Activity, Boolean> predicate, Activity callee) {

        // Inverted result: a match returns false so the caller drops it, and a non-match returns
        // true to keep it.
        if (predicate.invoke(callee)) {
            callee.finish();
            return false;
        }
        return true;
    }

    /**
     * Clears dead or rejected references; returns true to keep the reference.
     */
    public static boolean keepAliveIfMatches(
            Function1<? super Activity, Boolean> predicate,
            WeakReference<Activity> weakRef
    ) {

        Activity activity = weakRef.get();
        // A null predicate keeps every live reference.
        if (activity != null && (predicate == null || predicate.invoke(activity))) {
            return true;
        }

        // A rejected reference is cleared as well as removed from the list.
        weakRef.clear();
        return false;
    }

    /**
     * Returns true if the currently visited activity is not the target.
     */
    public static boolean isDifferent(Activity activity, Activity other) {

        // Identity comparison, not equals().
        return other != activity;
    }

    /**
     * Predicate — always {@code true}.
     */
    public static boolean alwaysTrue(Activity activity) {

        return true;
    }

    /**
     * Recreates visited activity if it is not the target.
     */
    public static Unit recreateIfDifferent(Activity callee, Activity activity) {

        if (activity != callee) {
            activity.recreate();
        }
        return Unit.INSTANCE;
    }

    /**
     * Visitor that always keeps the activity in the list.
     */
    public static boolean applyAndKeep(
            Function1<? super Activity, Unit> predicate,
            Activity activity
    ) {

        // The action's result is ignored. Returning true always keeps the activity.
        predicate.invoke(activity);
        return true;
    }
}
