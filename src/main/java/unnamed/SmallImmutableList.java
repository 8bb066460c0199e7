/*
 * Wraps lists of at most 32 elements in an unmodifiable view. A Builder starts from a parent list,
 * and newBuilder uses the shared empty one. While the builder's asList stays null, build returns
 * that parent unchanged; otherwise it wraps the accumulated ArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SmallImmutableList {
    public abstract List<Object> asList();

    public static SmallImmutableList wrap(List wrapped) {
        return ofImmutable(wrapped);
    }

    public static SmallImmutableList ofImmutable(List<Object> asList) {
        // Sizes 0 through 32 pass, so a list of 33 elements fails this check.
        Preconditions7.checkState(asList.size() <= 32, "Invalid size");
        // The result is a view, not a copy, so later changes to the passed list show through it.
        return new SmallImmutableListImpl(Collections.unmodifiableList(asList));
    }

    public static Builder newBuilder() {
        return new Builder(Builder.empty());
    }


    public static final class Builder {
        /**
         * Static, so every builder made by newBuilder shares this one empty instance.
         */
        public static final SmallImmutableList EMPTY = wrap(Collections.EMPTY_LIST);
        public ArrayList<Object> asList = null;
        public final SmallImmutableList parent;

        public Builder(SmallImmutableList wrapped) {
            Preconditions7.checkNotNull(wrapped, "parent");
            this.parent = wrapped;
        }

        public static SmallImmutableList empty() {
            return EMPTY;
        }

        public SmallImmutableList build() {
            ArrayList<Object> lst = this.asList;
            if (lst == null) {
                return this.parent;
            }
            return wrap(lst);
        }
    }
}
