package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

/**
 * Walks the visible views, collects their state as JSON and posts it to the sender.
 * While scheduled, a flush runs on the main looper every 200 ms.
 */

public class ImpressionTracker implements StoreAccess.TreeVisitor {
    /**
     * Listener told how many views a flush visited and how long it took.
     */
    public interface TickListener {
        void onTick(int viewCount, long elapsedMs);
    }

    public interface ExtendedTickListener extends TickListener {
        void onExtendedTick(int viewCount, long elapsedNs);
    }

    /**
     * The recurring flush always works on this shared instance, never on other instances.
     */
    public static ImpressionTracker instance = new ImpressionTracker();
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    // Recurrent flush runnable and handler
    public static Handler pendingHandler = null;
    public static final Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            flushTracker(getInstance());
        }
    };
    /**
     * Posts a flush and then re-posts itself every 200 ms. Once cancelScheduled clears
     * pendingHandler, the next run stops the loop.
     */
    public static final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            if (getPendingHandler() != null) {
                getPendingHandler().post(getFlushRunnable());
                getPendingHandler().postDelayed(getCheckRunnable(), 200L);
            }
        }
    };

    /**
     * Listeners must not add or remove listeners from onTick, because the for-each loop in
     * dispatchTick would throw ConcurrentModificationException.
     */
    public List<TickListener> listeners = new ArrayList();

    public int viewCount;

    public boolean hasObstructingViews = false;
    public final List<ViewWeakRef> obstructionViews = new ArrayList<>();

    public ViewVisibilityTracker viewState = new ViewVisibilityTracker();

    public StoreHolder treeWalkerFactory = new StoreHolder();
    public JsonCallbackHolder impressionSender = new JsonCallbackHolder(new SerialTaskQueue());

    public long startTime;

    /**
     * @return The shared tracker instance.
     */
    public static ImpressionTracker getInstance() {
        return instance;
    }

    public void onFlush() {
        // Starts the flush loop if it is not running
        scheduleFlush();
    }

    public final void scheduleFlush() {
        // Repeated calls while the loop runs do nothing, so there is never a second loop.
        if (pendingHandler == null) {
            pendingHandler = new Handler(Looper.getMainLooper());
            // Start the flush loop
            pendingHandler.post(flushRunnable);
            // Repeat the flush every 200 ms
            pendingHandler.postDelayed(checkRunnable, 200L);
        }
    }

    /**
     * Stops the flushes, drops the listeners and resets the sender.
     */
    public void reset() {
        cancel();
        listeners.clear();
        // Reset the sender on the main thread
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ImpressionTracker.getImpressionSender(ImpressionTracker.this).postReset();
            }
        });
    }

    /**
     * Cancels the coming tracker flush and any recurring flushes.
     * Will not clear set listeners
     */
    public void cancel() {
        cancelScheduled();
    }

    /**
     * Stops the recurring flush.
     */
    public final void cancelScheduled() {
        Handler pendingHandler = ImpressionTracker.pendingHandler;
        if (pendingHandler != null) {
            // Only the check runnable is removed, so a flush that was already posted can still run
            // once. Clearing the field lets scheduleFlush start the loop again.
            pendingHandler.removeCallbacks(checkRunnable);
            ImpressionTracker.pendingHandler = null;
        }
    }

    /**
     * Resets the tracker to the default values
     */
    public final void resetState() {
        viewCount = 0;
        obstructionViews.clear();

        hasObstructingViews = false;

        // Obstruction views are collected only if at least one registered controller skips
        // tracking.
        for (AdImpressionController controller : ControllerRegistry.getInstance().getControllers()) {
            if (controller.shouldSkipTracking()) {
                hasObstructingViews = true;
                break;
            }
        }

        // Taken last, so the elapsed time covers only sendImpressions.
        startTime = Clock2.nanoTime();
    }

    /**
     * Adds the JSON of a visited view to its parent's JSON and walks on into its children.
     */
    @Override
    public void onVisit(View view, StoreAccess store, JSONObject object, boolean isChild) {

        // Views that are not visitable, or that belong to the underlying layer, are neither added
        // nor counted.
        if (!ViewChecks.isVisitable(view)) {
            return;
        }

        // Views of the underlying layer are skipped
        ViewLayer viewLayer = viewState.getViewLayer(view);
        if (viewLayer == ViewLayer.UNDERLYING_VIEW) {
            return;
        }

        // Create a new sub-object from the view and current tree
        JSONObject treeStorePackage = store.toJson(view);
        JsonUtils.addChild(object, treeStorePackage);
        // Attach some necessary information to the tree object
        if (!(addTrackedViewData(view, treeStorePackage))) {
            boolean forceChildTracking = tryAddCachedData(view, treeStorePackage);
            // Tells whether we should visit the children of the current view
            boolean visitChildren = (isChild || forceChildTracking);
            // Remember obstructing views only when a controller needs them
            if (hasObstructingViews && ((viewLayer == ViewLayer.OBSTRUCTION_VIEW) && !visitChildren)) {
                obstructionViews.add(new ViewWeakRef(view));
            }
            // Walk the view's children
            visitView(view, store, treeStorePackage, viewLayer, visitChildren);
        }

        // Increase the total view count
        viewCount++;
    }

    /**
     * Writes a pending name for the view into the JSON, if there is one.
     */
    public final boolean addTrackedViewData(View view, JSONObject jsonObject) {
        // Removing the name means each pending name is written at most once per pass.
        String viewName = viewState.removePendingName(view);
        if (viewName != null) {
            // Update the new JSON object
            JsonUtils.putId(jsonObject, viewName);
            JsonUtils.putFocusState(jsonObject, viewState.markFocusChecked(view));
            viewState.markObstructed();

            return true;
        }

        return false;
    }

    public final void visitView(View view, StoreAccess store, JSONObject jsonObject, ViewLayer viewLayer, boolean z) {
        store.visitChildren(view, jsonObject, this, viewLayer == ViewLayer.PARENT_VIEW, z);
    }

    /**
     * Reports the time since the last state reset to the tick listeners.
     */
    public final void dispatchNow() {
        long now = Clock2.nanoTime();
        long durationNs = now - startTime;
        dispatchTick(durationNs);
    }

    public final void dispatchTick(long durationNs) {
        long durationMs;

        if (listeners.size() > 0) {
            for (TickListener listener : listeners) {
                // Integer division truncates, so 1,999,999 ns is reported as 1 ms. Extended
                // listeners get onTick first, then the raw nanoseconds.
                durationMs = durationNs / 1000000L;
                listener.onTick(viewCount, durationMs);
                if (listener instanceof ExtendedTickListener) {
                    ((ExtendedTickListener) listener).onExtendedTick(viewCount, durationNs);
                }
            }
        }
    }

    /**
     * @param viewIdentifier  Name of the tracked view.
     * @param view The view that needs to be added to the JSON object
     * @param jsonObject  The JSON object the view's data is added to
     */
    public final void addMappedField(String viewIdentifier, View view, JSONObject jsonObject) {

        StoreAccess treeStore = treeWalkerFactory.getStore();
        // Without a reason the view is left out, and jsonObject stays unchanged.
        String fieldPath = viewState.getFailureReason(viewIdentifier);

        // Only views with a known reason are added
        if (fieldPath != null) {
            JSONObject styleBlob = treeStore.toJson(view);
            JsonUtils.putId(styleBlob, viewIdentifier);
            JsonUtils.putFailureReason(styleBlob, fieldPath);
            JsonUtils.addChild(jsonObject, styleBlob);
        }
    }

    public final boolean tryAddCachedData(View view, JSONObject json) {
        ViewVisibilityTracker.PendingViewEntry entry = viewState.removePendingEntry(view);
        if (entry != null) {
            JsonUtils.putPendingEntry(json, entry);
            return true;
        }
        return false;
    }

    /**
     * Builds the JSON for the named and the unresolved views and posts it to the sender.
     */
    public void sendImpressions() {
        viewState.updateAdViewStates();

        // One timestamp is shared by every post of this pass.
        long notification = Clock2.nanoTime();

        StoreAccess treeStore = treeWalkerFactory.getWrapper();

        // One post per named view
        if (viewState.getAttachedNames().size() > 0) {
            // Each named view is posted separately with a single-name key set.
            for (String fieldName : viewState.getAttachedNames()) {
                JSONObject jsonObject = treeStore.toJson(null);
                View view = viewState.getViewByName(fieldName);
                addMappedField(fieldName, view, jsonObject);
                JsonUtils.completeTree(jsonObject);
                HashSet<String> singleNameSet = new HashSet();
                singleNameSet.add(fieldName);
                impressionSender.postChanged(jsonObject, singleNameSet, notification);
            }
        }

        if (viewState.getUnresolvedNames().size() > 0) {
            JSONObject jsonObject = treeStore.toJson(null);
            View rootView = null;
            visitView(rootView, treeStore, jsonObject, ViewLayer.PARENT_VIEW, false);
            JsonUtils.completeTree(jsonObject);
            impressionSender.postKeysChanged(jsonObject, viewState.getUnresolvedNames(), notification);

            // Controllers receive the obstruction list gathered during the walk just above.
            if (hasObstructingViews) {
                for (AdImpressionController controller : ControllerRegistry.getInstance().getControllers()) {
                    controller.collectVisibleViews(obstructionViews);
                }
            }
        } else {
            // With no unresolved names the sender is reset, even if named views were posted above.
            impressionSender.postReset();
        }

        // The visibility state is cleared after every pass, whether or not anything was posted.
        viewState.reset();
    }

    /**
     * @return Object that receives the collected JSON.
     */
    public static JsonCallbackHolder getImpressionSender(ImpressionTracker tracker) {
        return tracker.impressionSender;
    }

    public static void flushTracker(ImpressionTracker tracker) {
        tracker.flush();
    }

    /**
     * Order matters: resetState clears the count and the obstruction list before the walk, and
     * dispatchNow runs last so the duration covers the whole pass.
     */
    public final void flush() {
        // Reset the state of the tracker before any tracking
        resetState();

        // Send the impressions and update the dispatchers
        sendImpressions();
        dispatchNow();
    }

    /**
     * @return Handler running the recurring flush, or null when none is scheduled.
     */
    public static Handler getPendingHandler() {
        return pendingHandler;
    }

    public static Runnable getFlushRunnable() {
        return flushRunnable;
    }

    public static Runnable getCheckRunnable() {
        return checkRunnable;
    }
}
