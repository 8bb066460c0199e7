/*
 * Decides whether the span between two RecyclerView items may be selected, using positions read
 * from the view holders and items fetched through the Source. shouldSelectRange remembers its last
 * answer for one start/end position pair. reset clears that memo, and handleSelection either
 * clears it or forwards the holder to the Source.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Decides whether the range between two view holders can be selected, caching the last result.
 */
public final class RangeSelectionHelper {

    public final DelegatingListAdapter<?, ?> adapter;

    public final RangeSelectionHelper.Source callback;

    /**
     * These three fields form a single-entry memo; all are null until shouldSelectRange computes a
     * result, and again after reset.
     */
    public Integer lastStart;

    public Integer lastEnd;

    public Boolean lastResult;

    public RangeSelectionHelper(DelegatingListAdapter<?, ?> adapter, RangeSelectionHelper.Source callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    public final void handleSelection(RecyclerView.ViewHolder vh, boolean withShift) {
        if (withShift) {
            this.reset();
        } else {
            this.callback.onSelect(vh);
        }
    }

    public final boolean shouldSelectRange(RecyclerView.ViewHolder start, RecyclerView.ViewHolder end) {
        Integer from = ViewTagHelpers.getPosition(start);
        Integer to = ViewTagHelpers.getPosition(end);
        if (to != null && from != null) {
            // The memo is keyed only on the two positions, so a stored answer is reused until
            // reset clears it.
            if (this.lastStart != null && this.lastStart.intValue() == from && this.lastEnd != null && this.lastEnd.intValue() == to && this.lastResult != null) {
                return this.lastResult;
            } else {
                this.lastStart = from;
                this.lastEnd = to;
                boolean result = this.computeSelectable(from, to);
                this.lastResult = result;
                return result;
            }
        } else {
            // A holder without a position clears the memo, so the next call recomputes.
            this.reset();
            return false;
        }
    }

    /**
     * Example: start 5, end 3 with a String at position 3 looks up item 2. A null item gives
     * false, an unsatisfied one true, and one equal to the start item true; otherwise the answer
     * is whether its indexOf2 is below getItemCount.
     */
    public final boolean computeSelectable(int start, int end) {
        if (end == 0) {
            return false;
        } else if (end == start) {
            return false;
        } else {
            // A String item before the start position shifts the index by one.
            end = this.adapter.getItem(end) instanceof String && end < start ? end - 1 : end;
            Verifiable op = this.callback.getItem(end);
            if (op == null) {
                return false;
            } else if (!op.isSatisfied()) {
                return true;
            } else if (Intrinsics.areEqual(this.callback.getItem(start), op)) {
                return true;
            } else {
                return this.callback.indexOf2(op) < this.callback.getItemCount();
            }
        }
    }

    public final void reset() {
        this.lastStart = null;
        this.lastEnd = null;
        this.lastResult = null;
    }

    public interface Source {

        void onSelect(RecyclerView.ViewHolder holder);

        Verifiable getItem(int index);

        int indexOf2(Verifiable key);

        int getItemCount();
    }
}
