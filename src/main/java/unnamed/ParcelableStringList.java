/*
 * Wraps an ArrayList of strings so it can cross a Parcel: writeToParcel writes it with
 * writeStringList and ParcelCreator rebuilds it with createStringArrayList. Reads, inserts and
 * removals go through static helpers, which are wrapped in synchronized(this) when threadSafe is
 * true. Equality, hashing and toString all follow the wrapped list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class ParcelableStringList implements Parcelable {

    public static final Parcelable.Creator<ParcelableStringList> CREATOR = new ParcelCreator();
    public final ArrayList<String> items;
    public boolean threadSafe;

    /**
     * Bit 1 of mask replaces list with a fresh empty ArrayList; the no-argument constructor passes
     * mask 1, so it starts empty.
     */
    public ParcelableStringList(ArrayList list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : list);
    }
    public final List<String> getItems() {
        if (this.threadSafe) {
            List snapshot;
            synchronized(this) {
                snapshot = snapshotItems(this);
            }

            return snapshot;
        } else {
            return snapshotItems(this);
        }
    }


    /**
     * A null or empty collection does nothing. A null index appends, and any other index inserts
     * the items starting at that position.
     */
    public final void addItems(final Collection<String> items, final Integer index) {
        if (items != null && !items.isEmpty()) {
            if (this.threadSafe) {
                synchronized(this) {
                    insertItems(index, this, items);

                }

            } else {
                insertItems(index, this, items);
            }
        }
    }

    /**
     * Bit 2 of mask discards index, so the items are appended; for example, mask 2 with index 0
     * still adds them at the end.
     */
    public static void addItems(ParcelableStringList list, Collection collection, Integer index, int mask, Object obj) {
        if ((mask & 2) != 0) {
            index = null;
        }
        list.addItems(collection, index);
    }

    public final boolean hasItems() {
        return !this.items.isEmpty();
    }


    /**
     * Unlike addItems, a null collection throws NullPointerException from getClass, while an empty
     * one does nothing.
     */
    public final void removeAllItems(Collection<String> items) {
        items.getClass();
        if (!items.isEmpty()) {
            if (this.threadSafe) {
                synchronized(this) {
                    removeItems(this, items);
                }

                return;
            }


            removeItems(this, items);
        }

    }

    public static final List<String> snapshotItems(ParcelableStringList $this) {
        // toList builds a new list from items, and any result that is not an ArrayList or
        // LinkedList goes through toMutableList, so callers never get the live items list.
        List snapshot =  CollectionsKt.toList($this.items);
        if (snapshot instanceof ArrayList) {
            return snapshot;
        }

        if (snapshot instanceof LinkedList) {
            return snapshot;
        }
        return CollectionsKt.toMutableList(snapshot);
    }


    public static final void insertItems(Integer index, ParcelableStringList $this, Collection<String> items) {
        if (index != null) {
            // Inserting at an index shifts later entries right, so [a, b] with index 1 and [x]
            // becomes [a, x, b]; an index outside 0..size throws IndexOutOfBoundsException.
            $this.items.addAll(index, items);
        } else {
            $this.items.addAll(items);
        }

    }

    public static final void removeItems(ParcelableStringList $this, Collection<String> items) {
        // removeAll drops every occurrence of each given string, so [a, b, a] minus [a] leaves
        // [b].
        $this.items.removeAll(CollectionsKt.toSet(items));
    }

    public ParcelableStringList(ArrayList<String> items) {
        items.getClass();
        this.items = items;
    }

    public ParcelableStringList() {
        this(null, 1, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParcelableStringList)) {
            return false;
        }
        ParcelableStringList other = (ParcelableStringList) o;
        return KotlinStubsKt.objectsEqual(this.items, other.items);
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return "ParcelableStringList(list=" + this.items + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        // threadSafe is not written, so a list rebuilt by createFromParcel starts with it false.
        dest.writeStringList(this.items);
    }

    @Override
    public final int describeContents() {
        return 0;
    }


    public static final class ParcelCreator implements Creator<ParcelableStringList> {
        @Override
        public final ParcelableStringList createFromParcel(Parcel source) {
            source.getClass();
            return new ParcelableStringList(source.createStringArrayList());
        }

        @Override
        public final ParcelableStringList[] newArray(final int size) {
            return new ParcelableStringList[size];
        }
    }
}
