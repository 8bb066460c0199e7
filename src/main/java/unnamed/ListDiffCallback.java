package unnamed;

import java.util.List;

/**
 * Diff callback that compares the items from oldSource against newItems. The old list is read
 * again on every call, so it must stay unchanged while the diff runs.
 */
public final class ListDiffCallback<T> extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final ItemSource<T> oldSource;

    public final List<T> newItems;

    public final DiffItemCallback<T> equalityChecker;


    @Override
    public boolean areContentsTheSame(int oldPos, int newPos) {
        int i = oldPos;
        T objectType = this.oldSource.getItems().get(i);
        int i2 = newPos;
        T newItem = this.newItems.get(i2);
        if (objectType == newItem) {
            return true;
        } else {
            return this.equalityChecker.areContentsTheSame(objectType, newItem);
        }
    }

    @Override
    public Object getChangePayload(int oldPos, int newPos) {
        T objectType = this.oldSource.getItems().get(oldPos);
        T newItem = this.newItems.get(newPos);
        return this.equalityChecker.getChangePayload(objectType, newItem);
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldSource.getItems().size();
    }

    @Override
    public boolean areItemsTheSame(int oldPos, int newPos) {
        int i = oldPos;
        T objectType = this.oldSource.getItems().get(i);
        int i2 = newPos;
        T newItem = this.newItems.get(i2);
        return this.equalityChecker.areItemsTheSame(objectType, newItem);
    }

    public ListDiffCallback(ItemSource<T> oldSource, List<? extends T> newItems, DiffItemCallback<T> equalityChecker) {
        oldSource.getClass();
        newItems.getClass();
        equalityChecker.getClass();
        this.oldSource = oldSource;
        this.newItems = (List<T>) newItems;
        this.equalityChecker = equalityChecker;
    }
}
