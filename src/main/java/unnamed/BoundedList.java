/*
 * Wraps lists of at most 32 items in a read-only BoundedList, and offers a Builder whose build
 * returns its parent list until an items list is assigned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BoundedList {

    public abstract List<Object> getItems();

    /**
     * The raw List parameter lets a list of any element type pass straight to wrapUnmodifiable
     * without a compile-time check.
     */
    public static BoundedList of(List items) {
        return wrapUnmodifiable(items);
    }

    public static BoundedList wrapUnmodifiable(List<Object> items) {
        // The size bound is checked once, at wrap time; Collections.unmodifiableList returns a
        // view, so later growth of the caller's list is not rechecked.
        Checks5.checkState(items.size() <= 32, "Invalid size");
        return new UnmodifiableList(Collections.unmodifiableList(items));
    }

    public static Builder builder() {
        return new Builder(Builder.getEmpty(), null);
    }

    public static final class Builder {
        public final BoundedList parent;
        public ArrayList<Object> items;
        public static final BoundedList EMPTY = BoundedList.of(Collections.emptyList());

        public Builder(BoundedList parent) {
            Checks5.checkNotNull(parent, "parent");
            this.parent = parent;
            this.items = null;
        }

        public static BoundedList getEmpty() {
            return EMPTY;
        }

        public BoundedList build() {
            // A null items field means nothing was set, so the parent, EMPTY for builder(), is
            // returned unchanged.
            return this.items == null ? this.parent : BoundedList.of(this.items);
        }

        public Builder(BoundedList boundedList, AccessTag tag) {
            this(boundedList);
        }
    }
}
