package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Undo history: items holds the earlier values in order, and current is the present value outside
 * the list.
 */
public final class BoundedHistory<T> {
    public static final Companion Companion = new Companion(null);
    public Listener<T> listener;
    public final int maxSize;
    public final List<T> items;
    public T current;
    public boolean notifyOnUndo;

    public BoundedHistory(int maxSize) {
        this.maxSize = maxSize;
        this.items = new ArrayList<>();
    }

    public final void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    public final T getCurrent() {
        return this.current;
    }

    public final void setCurrent(T value) {
        this.current = value;
    }

    public final void setNotifyOnUndo(boolean notifyOnUndo) {
        this.notifyOnUndo = notifyOnUndo;
    }

    public final List<T> getItems() {
        return this.items;
    }

    /**
     * Records a value and replaces the current value with the specified value. <p>
     * Removes all later values if the value was recorded before.
     *
     * @param value The value that should be recorded.
     */
    public final void push(T value) {
        T current = this.current;
        // Pushing the current value again records nothing; only with notifyOnUndo is the listener
        // told again.
        if (current != null && isSame(current, value)) {
            if (!this.notifyOnUndo) {
                return;
            }

            Listener<T> listener = this.listener;
            if (listener != null) {
                listener.onChanged(current);
            }
        } else {
            // With maxSize 1 the old current is simply appended; otherwise trimTo may cut the list
            // back to an earlier entry of the new value.
            if (maxSize == 1) {
                addItem(current);
            } else {
                trimTo(current, value);
            }

            this.current = value;
            Listener<T> listener = this.listener;
            if (listener != null) {
                listener.onChanged(value);
            }
        }
    }

    /**
     * Removes all items and the current value.
     */
    public final void clear() {
        this.current = null;
        items.clear();
    }

    /**
     * Makes the last recorded value current and returns true; returns false and leaves current
     * untouched when items is empty.
     */
    public final boolean pop() {
        if (items.isEmpty()) {
            return false;
        } else {
            this.current = items.remove(CollectionsKt.getLastIndex(items));

            Listener<T> listener = this.listener;
            if (listener != null) {
                listener.onChanged(this.current);
            }

            return true;
        }
    }

    public BoundedHistory(int maxSize, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask means maxSize was omitted, in which case it becomes 0.
        this((mask & 1) != 0 ? 0 : maxSize);
    }

    public final void addItem(T item) {
        // Null is never appended here, so the old current is dropped when there was none.
        if (item == null) {
            return;
        }

        this.items.add(item);
    }

    public interface Listener<T> {
        void onChanged(T value);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Null-safe equality: two nulls count as the same.
     */
    public final boolean isSame(T oldValue, T newValue) {
        return Objects.equals(oldValue, newValue);
    }

    /**
     * Removes the items from the last occurrence of the value onward. If the value is not recorded,
     * the current value is appended instead, unless it is null.
     *
     * @param current The current value.
     * @param value   The value that is searched for.
     */
    public final void trimTo(T current, T value) {
        List<T> localItems = items;
        ListIterator<T> listIterator = localItems.listIterator(localItems.size());
        // Stays -1 when the value is not in the list.
        int currentIndex = -1;
        while (true) {
            if (listIterator.hasPrevious()) {
                if (!isSame(listIterator.previous(), value)) {
                    continue;
                }

                // After previous(), nextIndex() is the index of the element just returned, which
                // is the last match.
                currentIndex = listIterator.nextIndex();
            }

            break;
        }

        int previousIndex = currentIndex;
        if (previousIndex >= 0) {
            // Drops the match and everything after it; for example items [a, b, c, d] with value b
            // leaves [a].
            while (items.size() > previousIndex) {
                List<T> list = items;
                list.remove(CollectionsKt.getLastIndex(list));
            }
        } else if (current != null) {
            items.add(current);
        }
    }
}
