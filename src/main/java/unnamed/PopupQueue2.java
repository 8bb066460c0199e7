/*
 * Parcelable queue of PopupPack entries that can grow at either end and is drained from the front.
 * It is written to a parcel as a count followed by each pack, and Creator reads the same layout
 * back in order. The synthetic constructor and addAll$default fill in omitted arguments: an empty
 * list and prepending.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PopupQueue2 implements Parcelable {
    public static final Parcelable.Creator<PopupQueue2> CREATOR = new Creator();
    /**
     * Kept exactly as passed to the constructor, so the caller's list and this queue share
     * contents.
     */
    public final ArrayList<PopupPack> items;

    public PopupQueue2(ArrayList items,int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask means the list argument was omitted, so a fresh empty list is used
        // instead.
        this((mask & 1) != 0 ? new ArrayList() : items);
    }

    public static void addAll$default(PopupQueue2 queue, PopupQueue2 items, boolean prepend, int mask, Object obj) {
        boolean effectivePrepend = true;
        // A clear bit 2 means the caller gave prepend explicitly; otherwise it defaults to true.
        if ((mask & 2) == 0) {
            effectivePrepend = prepend;
        }
        queue.addAll(items, effectivePrepend);
    }

    public PopupQueue2(ArrayList<PopupPack> items) {
        this.items = items;
    }

    public PopupQueue2() {
        this((ArrayList) null, 1, (DefaultConstructorMarker) null);
    }

    /**
     * Create from parcel.
     */
    public static final class Creator implements Parcelable.Creator<PopupQueue2> {
        @Override // android.os.Parcelable.Creator
        public final PopupQueue2 createFromParcel(Parcel parcel) {
            int iReadInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(iReadInt);
            for (int i = 0; i != iReadInt; i++) {
                arrayList.add(PopupPack.CREATOR.createFromParcel(parcel));
            }
            return new PopupQueue2(arrayList);
        }

        @Override // android.os.Parcelable.Creator
        public final PopupQueue2[] newArray(int size) {
            return new PopupQueue2[size];
        }
    }

    public final void add(PopupPack item, boolean prepend) {
        if (prepend) {
            this.items.add(0, item);
        } else {
            this.items.add(item);
        }
    }

    public final void addAll(PopupQueue2 items, boolean prepend) {
        if (prepend) {
            // Inserting at index 0 keeps the other queue's order: [a, b] with [x, y] prepended
            // becomes [x, y, a, b].
            this.items.addAll(0, items.items);
        } else {
            this.items.addAll(items.items);
        }
    }

    public final PopupPack first() {
        // Removes and returns the head, or returns null when the queue is empty.
        return kotlin.collections.CollectionsKt.removeFirstOrNull(this.items);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        ArrayList<PopupPack> arrayList = this.items;
        // The count is written first so createFromParcel knows how many packs to read.
        parcel.writeInt(arrayList.size());
        for (PopupPack item : arrayList) {
            item.writeToParcel(parcel, flags);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PopupQueue2)) {
            return false;
        }
        PopupQueue2 popupQueue2 = (PopupQueue2) other;
        if (!KotlinStubsKt.objectsEqual(this.items, popupQueue2.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return "PopupQueue(list=" + this.items + ')';
    }
}
