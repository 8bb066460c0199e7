/*
 * Callback that turns every analytics event in a task result into a rollout assignment, hands the
 * whole list to the store in one call, then logs an info line.
 */
package unnamed;

import java.util.ArrayList;

public final class RolloutStateUpdater implements TaskCallback {

    public final RolloutStore store;

    public RolloutStateUpdater(RolloutStore store) {
        this.store = store;
    }

    @Override // unnamed.TaskCallback
    public void onTaskResult(TaskResult result) {
        RolloutStore rolloutStore = this.store;
        Iterable<AnalyticsEvent> analyticsEvents = result.getEvents();
        // Initial capacity comes from the events iterable, with 10 passed as the fallback size.
        ArrayList<RolloutAssignment> assignments = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(analyticsEvents, 10));
        for (AnalyticsEvent event : analyticsEvents) {
            assignments.add(RolloutAssignment.create(event.getId(), event.getAction(), event.getLabel(), event.getCategory(), event.getTimestamp()));
        }
        // Called once, after all events are converted, even when the list is empty.
        rolloutStore.updateAssignments(assignments);
        DiagnosticLogger.getLogger().info("Updated Crashlytics Rollout State");
    }
}
