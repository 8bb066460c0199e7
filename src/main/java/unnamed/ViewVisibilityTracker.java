/*
 * scanViews walks the active records from ListenerRegistry and sorts each record's view into state
 * kept on this tracker. A record with no view, or with a view that getViewError rejects, goes into
 * trackedIds with a reason in idErrors. Views that pass become pending, and trackView records
 * their list items' image views as ViewEntry objects. getViewError also gathers the ancestor chain
 * into parentViews, which getViewPosition uses together with the obstruction flag. Callers drain
 * the results with pollPendingId and removeEntry, and reset clears all of this state except
 * focusCache.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewVisibilityTracker {
    
    // Tracking states
    public final HashMap<View, String> pendingViewIds = new HashMap<>();
    /**
     * Keyed by image view, so several list items that share one view merge into a single entry.
     */
    public final HashMap<View, ViewEntry> viewEntries = new HashMap<>();
    public final HashMap<String, View> viewsById = new HashMap<>();
    public final HashSet<View> parentViews = new HashSet<>();
    public final HashSet<String> pendingIds = new HashSet<>();
    public final HashSet<String> trackedIds = new HashSet<>();
    public final HashMap<String, String> idErrors = new HashMap<>();
    /**
     * A WeakHashMap lets views that are no longer referenced elsewhere drop out; reset leaves it
     * untouched, so focus history lasts across scans.
     */
    public final Map<View, Boolean> focusCache = new WeakHashMap<>();
    
    // Obstruction tracking
    public boolean obstructionDetected = false;

    /**
     * Returns why a view can't be tracked, an id found in its hierarchy, or null
     */
    public final String getViewError(View visual) {
        // Check 1: Is view attached to a window?
        if (!visual.isAttachedToWindow()) {
            return "notAttached";
        }

        // Check 2: Window focus edge case
        if (checkWindowFocus(visual)) {
            return "noWindowFocus";
        }

        // Check 3: Walk up the hierarchy looking for an associated id
        HashSet<View> chainVisuals = new HashSet<View>();
        View current = visual;
        
        // Walks up through each ViewParent that is itself a View and stops at the first parent
        // that is not a View.
        while (current != null) {
            String adId = AdIdExtractor.extractId(current);
            if (adId != null) {
                return adId;
            }
            
            chainVisuals.add(current);
            ViewParent parentNode = current.getParent();
            current = (parentNode instanceof View) ? (View) parentNode : null;
        }
        // Ancestors are recorded only when the whole chain held no id; an early return leaves
        // parentViews unchanged.
        parentViews.addAll(chainVisuals);
        return null;
    }

    /**
     * Handle window focus edge case
     */
    public final Boolean checkWindowFocus(View visual) {
        // A focused view drops its cache entry, so a later loss of focus starts again from the
        // first-time state.
        if (visual.hasWindowFocus()) {
            focusCache.remove(visual);
            return false;
        }
        
        // Check cache for previous focus state
        if (focusCache.containsKey(visual)) {
            // Example: a view loses focus and is cached as false, so it is not reported;
            // isFirstSighting then flips the entry to true, and the next check while the view is
            // still unfocused returns true, making getViewError report noWindowFocus.
            return focusCache.get(visual);
        }
        
        // First-time focus loss
        focusCache.put(visual, false);
        return false;
    }

    /**
     * Determine the visual layer position of a tracked view
     */
    public ViewLayer getViewPosition(View visual) {
        // Views on a chain gathered by getViewError count as parents even after an obstruction has
        // been flagged.
        if (this.parentViews.contains(visual)) {
            return ViewLayer.PARENT_VIEW;
        }
        
        if (obstructionDetected) {
            return ViewLayer.OBSTRUCTION_VIEW;
        }
        
        return ViewLayer.UNDERLYING_VIEW;
    }

    /**
     * Resolve tracked view by its associated ID
     */
    public View getViewById(String adId) {
        return this.viewsById.get(adId);
    }

    /**
     * Retrieve the visibility error status for a specific ID
     */
    public String getIdError(String adId) {
        return this.idErrors.get(adId);
    }

    /**
     * Get all tracked IDs
     */
    public HashSet<String> getTrackedIds() {
        // Returns the live set, so changes the caller makes affect this tracker.
        return this.trackedIds;
    }

    /**
     * Scan all registered records and record their visibility state
     */
    public void scanViews() {
        ListenerRegistry registry = ListenerRegistry.getInstance();
        if (registry == null) {
            return;
        }
        for (AdViewRecord viewRecord : registry.getActiveListeners()) {
            View targetView = viewRecord.getView();
            // Inactive records are skipped without any bookkeeping.
            if (!viewRecord.isActive()) {
                continue;
            }
            String viewId = viewRecord.getId();
            // A record without a view is still tracked, with noAdView as its reason, but it gets
            // no viewsById entry.
            if (null == targetView) {
                trackedIds.add(viewId);
                idErrors.put(viewId, "noAdView");
                continue;
            }

            String errorMessage = getViewError(targetView);
            // A view that passes every check is queued in pendingIds and pendingViewIds, and its
            // list items' image views are registered.
            if (errorMessage == null) {
                pendingIds.add(viewId);
                pendingViewIds.put(targetView, viewId);
                trackAllViews(viewRecord);
                continue;
            }
            // A view whose window lacks focus is left out of every set for this scan.
            if (errorMessage == "noWindowFocus") {
                continue;
            }
            // Any other result, whether an error code or an id found up the hierarchy, is stored
            // as this record's reason alongside its view.
            trackedIds.add(viewId);
            viewsById.put(viewId, targetView);
            idErrors.put(viewId, errorMessage);
        }
    }

    /**
     * Reset tracked states (the focus cache is kept)
     */
    public void reset() {
        pendingViewIds.clear();
        viewEntries.clear();
        viewsById.clear();
        parentViews.clear();
        pendingIds.clear();
        trackedIds.clear();
        idErrors.clear();
        obstructionDetected = false;
    }

    /**
     * Internal class for tracking view metadata
     */
    public static class ViewEntry {
        public final ListItem2 source;
        /**
         * Every record id that tracks this view is appended, duplicates included.
         */
        public final ArrayList<String> ids = new ArrayList<>();

        public ViewEntry(ListItem2 source, String id) {
            this.source = source;
            addId(id);
        }

        public ListItem2 getSource() {
            return source;
        }

        public void addId(String id) {
            ids.add(id);
        }

        public ArrayList<String> getIds() {
            return ids;
        }
    }

    /**
     * Once set, every view outside a recorded parent chain reports OBSTRUCTION_VIEW until reset.
     */
    public void markObstructed() {
        obstructionDetected = true;
    }

    /**
     * Hands an entry out once: a second call for the same view returns null until trackView
     * registers it again.
     */
    public ViewEntry removeEntry(View visual) {
        ViewEntry entry = viewEntries.get(visual);
        if (entry != null) {
            viewEntries.remove(visual);
        }
        return entry;
    }

    public final void trackView(ListItem2 source, AdViewRecord viewRecord) {
        View viewObj = source.getImage().get();
        // A null result from the image holder means the item is skipped.
        if (viewObj == null) {
            return;
        }

        ViewEntry entry = viewEntries.get(viewObj);
        // The first item's source is kept and later record ids are appended to its entry.
        if (entry != null) {
            entry.addId(viewRecord.getId());
        } else {
            viewEntries.put(viewObj, new ViewEntry(source, viewRecord.getId()));
        }
    }

    public final void trackAllViews(AdViewRecord viewRecord) {
        for (ListItem2 att : viewRecord.getListItems()) {
            trackView(att, viewRecord);
        }
    }

    public String pollPendingId(View visual) {
        if (this.pendingViewIds.size() == 0) {
            return null;
        }
        // Each pending view's id is handed out once; the view leaves pendingViewIds, but its id
        // stays in pendingIds until reset.
        String adId = this.pendingViewIds.get(visual);
        if (adId != null) {
            pendingViewIds.remove(visual);
        }
        return adId;
    }

    public boolean isFirstSighting(android.view.View view) {
        // Only views already in focusCache, meaning views that lost window focus and have not
        // regained it, are marked true and reported as seen before; other views are not added.
        if (focusCache.containsKey(view)) {
            focusCache.put(view, true);
            return false;
        }
        return true;
    }

    /**
     * Returns the live set, so changes the caller makes affect this tracker.
     */
    public HashSet<String> getPendingIds() {
        return this.pendingIds;
    }

}
