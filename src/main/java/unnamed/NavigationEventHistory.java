/*
 * Immutable snapshot of navigation history: one list of entries plus the position of the current
 * one. The three-argument constructor flattens back stack, current entry and forward stack into
 * that list, so currentIndex equals the back-stack size. The no-argument constructor gives the
 * empty state. The primary constructor checks that currentIndex is a valid index, or -1 only for
 * an empty list. Equality and hashing use both fields.
 */
package unnamed;

import java.util.List;

public final class NavigationEventHistory {
    public final List<NavigationEntry> mergedHistory;
    public final int currentIndex;

    private static List<NavigationEntry> mergeHistory(NavigationEntry current, List<? extends NavigationEntry> backStack, List<? extends NavigationEntry> forwardStack) {
        List list = Lists3.newList();
        CollectionUtils2.addAllIterable(list, backStack);
        list.add(current);
        CollectionUtils2.addAllIterable(list, forwardStack);
        return Lists3.asImmutable(list);
    }

    public NavigationEventHistory(List<? extends NavigationEntry> mergedHistory, int currentIndex) {
        this.mergedHistory = (List<NavigationEntry>) mergedHistory;
        this.currentIndex = currentIndex;
        // The check passes straight through only for an empty list with index -1. An empty list
        // with any other index fails, and so does a non-empty list with an out-of-range index. For
        // example, a list of 3 entries accepts indices 0 to 2 and rejects -1 and 3.
        if (!this.mergedHistory.isEmpty() || this.currentIndex != -1) {
            if (this.mergedHistory.isEmpty()) {
                NavigationChecks.throwInvalidState("Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '",
                        this.currentIndex, "', bounds = '", Collections3.sizeOf(this.mergedHistory), "'.");
                throw null;
            } else {
                int size = mergedHistory.size();
                if (this.currentIndex < 0 || this.currentIndex >= size) {
                    NavigationChecks.throwInvalidState("Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '",
                            this.currentIndex, "', bounds = '", Collections3.sizeOf(this.mergedHistory), "'.");
                    throw null;
                }

            }
        }
    }

    public NavigationEventHistory(NavigationEntry current, List<? extends NavigationEntry> backStack, List<? extends NavigationEntry> forwardStack) {
        // For example, back stack [A, B], current C and forward stack [D] give [A, B, C, D] with
        // currentIndex 2.
        this(mergeHistory(current, backStack, forwardStack), backStack.size());
    }

    public NavigationEventHistory() {
        this(Collections3.emptyList(), -1);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && NavigationEventHistory.class == other.getClass()) {
            NavigationEventHistory that = (NavigationEventHistory)other;
            if (this.currentIndex != that.currentIndex) {
                return false;
            } else {
                return Objects2.isEqual(this.mergedHistory, that.mergedHistory);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.currentIndex;
        return result * 31 + this.mergedHistory.hashCode();
    }

    @Override
    public String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.mergedHistory + ")";
    }
}
