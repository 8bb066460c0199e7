/*
 * Tracks at most one selected index over the adapter, with -1 meaning none. applyFlag sets or
 * clears the index and notifies the adapter for the new row and for the previously selected row.
 * listEntries and getCount count the index only while it lies within the adapter's current item
 * count. The selected index is reported as blocked.
 */
package unnamed;

import java.util.List;

public final class SingleSelectionList<T> extends AdapterHolder<T> {
    public int selectedIndex = -1;

    @Override
    public void applyFlag(int index, boolean flag) {
        super.applyFlag(index, flag);
        int prev = this.selectedIndex;
        // Traced: with 2 selected, applyFlag(5, true) selects 5 and refreshes rows 5 and 2, and
        // applyFlag(2, true) changes nothing. applyFlag(5, false) clears the selection at 2 and
        // refreshes row 2, because clearing any index clears the single selection.
        if (prev != index || !flag) {
            int newIndex = -1;
            if (flag) {
                newIndex = index;
            }
            this.selectedIndex = newIndex;
            if (newIndex != -1) {
                getAdapter().notifyItemChanged(index);
            }
            if (prev != -1) {
                getAdapter().notifyItemChanged(prev);
            }
        }
    }

    @Override
    public void init() {
        super.init();
        // Set after super.init() so initialization always ends with no selection.
        this.selectedIndex = -1;
    }

    @Override
    public List<T> listEntries() {
        int len = getAdapter().getItemCount();
        int i = this.selectedIndex;
        // An index left past the end after items were removed counts as no selection.
        if (0 <= i ? i < len : false) {
            return java.util.Collections.singletonList(getAdapter().get(this.selectedIndex));
        }
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public boolean skipIndex(int index) {
        return false;
    }

    @Override
    public boolean isIndexBlocked(int index) {
        return this.selectedIndex == index;
    }

    @Override
    public int getCount() {
        int total = getAdapter().getItemCount();
        int selected = this.selectedIndex;
        return (0 <= selected ? selected < total : false) ? 1 : 0;
    }
}
