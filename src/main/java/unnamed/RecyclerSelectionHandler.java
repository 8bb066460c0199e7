/*
 * Holds the current LayoutItem selection and refreshes items in the three RecyclerViews of a
 * ThreeListBinding. onReset marks every item in all three lists as changed with payload 2.
 * onUpdate asks the selection where an action sits and refreshes only that one item with payload
 * 0. Lists without an adapter are skipped in onReset.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecyclerSelectionHandler implements ListenerCallbacks {

    public final ThreeListBinding binding;

    public LayoutItem selection;

    public RecyclerSelectionHandler(ThreeListBinding threeListBinding, LayoutItem layoutItem) {
        this.binding = threeListBinding;
        this.selection = layoutItem;
    }

    public final LayoutItem getSelection() {
        return this.selection;
    }

    public final void setSelection(LayoutItem layoutItem) {
        this.selection = layoutItem;
    }

    /**
     * Kotlin default-argument constructor: bit 2 of the mask replaces the given LayoutItem with
     * null, so the handler starts with no selection.
     */
    public RecyclerSelectionHandler(ThreeListBinding threeListBinding, LayoutItem layoutItem, int mask, DefaultConstructorMarker marker) {
        this(threeListBinding, (mask & 2) != 0 ? null : layoutItem);
    }

    @Override
    public void onReset() {
        // The same boxed payload goes to every notify call. Range 0..itemCount covers each list
        // completely.
        Integer num = 2;
        RecyclerView.Adapter adapter = this.binding.thirdList.getAdapter();
        if (adapter != null) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), num);
        }
        RecyclerView.Adapter adapter2 = this.binding.secondList.getAdapter();
        if (adapter2 != null) {
            adapter2.notifyItemRangeChanged(0, adapter2.getItemCount(), num);
        }
        RecyclerView.Adapter adapter3 = this.binding.firstList.getAdapter();
        if (adapter3 != null) {
            adapter3.notifyItemRangeChanged(0, adapter3.getItemCount(), num);
        }
    }

    @Override
    public void onUpdate(ActionType actionType) {
        LayoutItem layoutItem = this.selection;
        // With no selection, or when findColumn returns null, the update does nothing.
        if (layoutItem != null) {
            Pair<LayoutItem.Column, Integer> hitTest = layoutItem.findColumn(actionType);
            if (hitTest != null) {
                LayoutItem.Column column = hitTest.getFirst();
                int intValue = ((Number) hitTest.getSecond()).intValue();
                RecyclerView recyclerView;
                // The columns map in reverse order: LEFT goes to thirdList, MIDDLE to secondList
                // and RIGHT to firstList. Any other column returns without refreshing.
                switch (column) {
                    case LEFT:
                        recyclerView = this.binding.thirdList;
                        break;
                    case MIDDLE:
                        recyclerView = this.binding.secondList;
                        break;
                    case RIGHT:
                        recyclerView = this.binding.firstList;
                        break;
                    default:
                        return;
                }
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // The tapped list's adapter must be a ToolAdapter.
                ToolAdapter selectionAdapter = (ToolAdapter) adapter;
                int index = selectionAdapter.getItems().indexOf(actionType);
                // For example, findColumn gives (MIDDLE, 3) and actionType is at index 3 in
                // secondList's items, so item 3 is refreshed. If indexOf gives 5 or -1, nothing
                // happens.
                if (index >= 0 && index == intValue) {
                    selectionAdapter.notifyItemChanged(intValue, 0);
                }
            }
        }
    }
}
