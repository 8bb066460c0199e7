package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Selection of several rows: a click flips its row, each change redraws that row.
 */
public final class MultiSelection<T> extends AdapterHolder<T> {
    public final TreeSet<Integer> selected = new TreeSet<>();

    @Override
    public void applyFlag(int index, boolean flag) {
        super.applyFlag(index, flag);
        if (flag ? selected.add(index) : selected.remove(index)) {
            getAdapter().notifyItemChanged(index);
        }
    }

    @Override
    public boolean isIndexBlocked(int index) {
        return selected.contains(index);
    }

    @Override
    public int getCount() {
        return selected.size();
    }

    /** The selected items in list order; an index past the adapter's end is skipped. */
    @Override
    public List<T> listEntries() {
        List<T> items = new ArrayList<>();
        for (int index : selected) {
            if (index < getAdapter().size()) {
                items.add(getAdapter().get(index));
            }
        }
        return items;
    }

    @Override
    public void init() {
        super.init();
        selected.clear();
    }
}
