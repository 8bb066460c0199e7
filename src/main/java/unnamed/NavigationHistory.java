/*
 * Holds an immutable snapshot of a navigation stack as one merged list plus the index of the
 * current entry. The three-argument constructor flattens backward entries, the current entry and
 * forward entries into that list and points the index at the current entry. It then delegates to
 * the two-argument constructor, which enforces the bounds rule on every instance. equals, hashCode
 * and toString all cover both fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationHistory {
    public final List<NavigationEntry> mergedHistory;
    public final int currentIndex;

    /**
     * -1 is the only index the bounds check accepts for an empty list.
     */
    public NavigationHistory() {
        this(Lists.emptyList(), -1);
    }

    public NavigationHistory(List<? extends NavigationEntry> mergedHistory, int currentIndex) {
        // The caller's list reference is kept; this line only casts it.
        this.mergedHistory = (List<NavigationEntry>) mergedHistory;
        this.currentIndex = currentIndex;
        // Accepts either an empty list with index -1, or a non-empty list with 0 <= index < size.
        // For example, size 3 accepts 0 to 2, while an empty list with index 0 throws and so does
        // a non-empty list with -1.
        if ((!mergedHistory.isEmpty() || currentIndex != -1) && (mergedHistory.isEmpty() || currentIndex < 0 || currentIndex >= mergedHistory.size())) {
            throw new IllegalArgumentException(("Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '" + currentIndex + "', bounds = '" + Lists.boundsOf(mergedHistory) + "'.").toString());
        }
    }

    public NavigationHistory(NavigationEntry currentEntry, List<? extends NavigationEntry> backwardHistory, List<? extends NavigationEntry> forwardHistory) {
        // Backward entries come first in the merged list, so their count is the current entry's
        // index: with 2 backward entries the current one sits at index 2.
        this(mergeHistory(currentEntry, backwardHistory, forwardHistory), backwardHistory.size());
    }

    // backward entries, then the current one, then the forward entries
    private static List mergeHistory(NavigationEntry currentEntry, List<? extends NavigationEntry> backwardHistory, List<? extends NavigationEntry> forwardHistory) {
        List merged = ListBuilders.newBuilder();
        CollectionUtils.addAll(merged, backwardHistory);
        merged.add(currentEntry);
        CollectionUtils.addAll(merged, forwardHistory);
        return ListBuilders.build(merged);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && NavigationHistory.class == o.getClass()) {
            NavigationHistory other = (NavigationHistory) o;
            if (currentIndex != other.currentIndex) {
                return false;
            }
            return Intrinsics.areEqual(mergedHistory, other.mergedHistory);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines both fields that equals compares, so equal histories hash alike.
        return currentIndex * 31 + mergedHistory.hashCode();
    }

    @Override
    public String toString() {
        return "NavigationEventHistory(currentIndex=" + currentIndex + ", mergedHistory=" + mergedHistory + ")";
    }
}
