/*
 * DiffUtil callback that compares the items of an ItemSource against a new list, leaving identity,
 * content and payload checks to a DiffItemCallback. Old items are fetched through getItems on
 * every call rather than copied, so the source's list must stay unchanged while a diff runs.
 */
package unnamed;

import java.util.List;

public final class ListDiffCallback<T> extends androidx.recyclerview.widget.DiffUtil.Callback {
    public final ItemSource<T> oldSource;

    public final List<T> newItems;

    public final DiffItemCallback<T> equalityChecker;


    @Override
    public boolean areContentsTheSame(int oldPos, int newPos) {
        T oldItem = this.oldSource.getItems().get(oldPos);
        T newItem = this.newItems.get(newPos);
        // Reference-equal items count as equal without calling the checker; the same object at
        // both positions returns true immediately.
        if (oldItem == newItem) {
            return true;
        } else {
            return this.equalityChecker.areContentsTheSame(oldItem, newItem);
        }
    }

    @Override
    public Object getChangePayload(int oldPos, int newPos) {
        T oldItem = this.oldSource.getItems().get(oldPos);
        T newItem = this.newItems.get(newPos);
        return this.equalityChecker.getChangePayload(oldItem, newItem);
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
        T oldItem = this.oldSource.getItems().get(oldPos);
        T newItem = this.newItems.get(newPos);
        return this.equalityChecker.areItemsTheSame(oldItem, newItem);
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
