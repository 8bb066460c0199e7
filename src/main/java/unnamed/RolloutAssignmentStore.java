/*
 * Replaces its whole list on each replaceRollouts call, keeping at most maxEntries and logging how
 * many were dropped. It hands out copies, so a caller's list does not change when the store is
 * later replaced. toAssignments converts such a snapshot with toBuilder, so the conversion runs
 * outside the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds up to a fixed number of rollout assignments.
 */
public class RolloutAssignmentStore {

    public final List<RolloutAssignment> rolloutAssignments;
    public final int maxEntries;

    public RolloutAssignmentStore(int maxEntries) {
        this.rolloutAssignments = new ArrayList<>();
        this.maxEntries = maxEntries;
    }

    /**
     * Returns the stored rollouts converted to report assignments.
     **/
    public List<FileKind.Report.Rollouts.Assignment> toAssignments() {
        List<RolloutAssignment> rollouts = getRolloutAssignments();

        List<FileKind.Report.Rollouts.Assignment> assignments = new ArrayList<>();
        for (int i = 0; i < rollouts.size(); i++) {
            assignments.add(rollouts.get(i).toBuilder());
        }
        return assignments;
    }

    /**
     * Returns an unmodifiable snapshot of the stored rollouts.
     **/
    public synchronized List<RolloutAssignment> getRolloutAssignments() {
        return Collections.unmodifiableList(new ArrayList<>(rolloutAssignments));
    }

    public synchronized boolean replaceRollouts(List<RolloutAssignment> rollouts) {
        // Clearing first means the previous assignments are discarded even when the new list is
        // empty.
        rolloutAssignments.clear();
        // Extra entries are cut from the end: with maxEntries 3 and 5 rollouts, the first 3 are
        // kept and the warning reports 2 ignored.
        if (rollouts.size() > maxEntries) {
            LogHolder.getLogger().warn("Ignored " + (rollouts.size() - maxEntries) + " entries when adding rollout assignments. Maximum allowable: " + maxEntries);
            return rolloutAssignments.addAll(rollouts.subList(0, maxEntries));
        } else {
            return rolloutAssignments.addAll(rollouts);
        }
    }
}
