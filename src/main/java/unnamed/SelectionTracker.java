/*
 * Decides whether a selection across two RecyclerView holders counts, using adapter items and
 * entries supplied by callbacks. The last answer is cached together with the two adapter positions
 * it was computed for. handleSelection either clears that cache or forwards the holder to
 * onSelect. isRangeSelected resolves both positions, returns the cached answer when it still
 * applies, and otherwise recomputes through isSelectionChanged, storing the positions and result
 * together. reset clears all three, so the next check recomputes.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectionTracker {
    public final SelectionCallbacks callbacks;
    public final DelegatingListAdapter<?, ?> adapter;
    public Integer firstPosition;
    public Integer previousPosition;
    public Boolean cachedResult;

    public SelectionTracker(DelegatingListAdapter<?, ?> adapter, SelectionCallbacks callbacks) {
        this.adapter = adapter;
        this.callbacks = callbacks;
    }

    public final void handleSelection(RecyclerView.ViewHolder view, boolean indexOutOfBounds) {
        if (indexOutOfBounds) {
            reset();
            return;
        }
        this.callbacks.onSelect(view);
    }

    public final boolean isRangeSelected(RecyclerView.ViewHolder first, RecyclerView.ViewHolder second) {
        Integer firstPos = HolderPositions.positionOf(first);
        Integer secondPos = HolderPositions.positionOf(second);
        // A holder without a position clears the cache and gives false.
        if (secondPos == null || firstPos == null) {
            reset();
            return false;
        }
        // Reuse the last answer while both positions are unchanged
        Boolean lastResult = this.cachedResult;
        Integer posFirstCached = this.firstPosition;
        int first2 = firstPos;
        // A different first position forces a recompute, for example a cache of (3,5) with a call
        // for (4,5).
        if ((posFirstCached == null || posFirstCached.intValue() != first2)) {
            this.firstPosition = firstPos;
            this.previousPosition = secondPos;
            boolean res = isSelectionChanged(firstPos, secondPos);
            this.cachedResult = res;
            return res;
        }
        Integer posSecondCached = this.previousPosition;
        int second2 = secondPos;
        // The first position matches here. A different second position or a missing cached result
        // still recomputes, while (3,5) against a cached (3,5) with a stored result returns that
        // result.
        if ((posSecondCached == null || posSecondCached.intValue() != second2) || lastResult == null) {
            this.firstPosition = firstPos;
            this.previousPosition = secondPos;
            boolean res = isSelectionChanged(firstPos, secondPos);
            this.cachedResult = res;
            return res;
        }
        return lastResult;
    }

    public final boolean isSelectionChanged(int startPosition, int endPosition) {
        // An end at position 0, or equal to the start, never counts.
        if (endPosition == 0) {
            return false;
        } else if (endPosition == startPosition) {
            return false;
        } else {
            // Step back over a String item when the end lies before the start
            Object endCandidate = adapter.getItem(endPosition);
            // For example, start 5 and end 2 with a String item at 2 checks entry 1 instead. An
            // end after the start is never shifted.
            endPosition = (endPosition < startPosition && (endCandidate instanceof String)) ?
                    (endPosition - 1) : (endPosition);
            ListEntry endItem = callbacks.getItemAt(endPosition);
            if (endItem == null) {
                return false;
            } else {
                // An end entry that is not limited counts at once.
                if (!endItem.isLimited()) {
                    return true;
                }
                ListEntry startItem = callbacks.getItemAt(startPosition);
                boolean startsSameCategory = (Objects2.areEqual(startItem, endItem));
                if (startsSameCategory) {
                    return true;
                } else {
                    // Otherwise the answer is whether indexOf2 of the end entry is below count().
                    // An index of 4 with a count of 6 gives true, and 6 with 6 gives false.
                    int copySelectionEndPosition = callbacks.indexOf2(endItem);
                    return copySelectionEndPosition < callbacks.count();
                }
            }
        }
    }

    public final void reset() {
        this.firstPosition = null;
        this.previousPosition = null;
        this.cachedResult = null;
    }

    public interface SelectionCallbacks {
        void onSelect(RecyclerView.ViewHolder view);
        ListEntry getItemAt(int position);
        int indexOf2(ListEntry item);

        int count();
    }
}
