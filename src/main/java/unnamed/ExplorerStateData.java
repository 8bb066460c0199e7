/*
 * Wraps an optional current index and a list of PageState entries so the pair can cross a Parcel.
 * writeToParcel and Creator.createFromParcel must read and write fields in the same order: a
 * presence flag for the index, then the index if present, then the list size and each page. equals
 * and hashCode compare both fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ExplorerStateData implements Parcelable {
    public static final Parcelable.Creator<ExplorerStateData> CREATOR = new Creator();

    /**
     * May be null. The Parcel form records null as a single 0 flag with no value after it.
     */
    public final Integer currentIndex;

    /**
     * Used without null checks in hashCode and writeToParcel, so it must be non-null.
     */
    public final ArrayList<PageState> pageState;

    @Override
    public final int describeContents() {
        return 0;
    }

    public final ArrayList<PageState> getPageState() {
        return this.pageState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExplorerStateData)) return false;
        ExplorerStateData that = (ExplorerStateData) o;
        if (!Intrinsics.areEqual(this.currentIndex, that.currentIndex)) return false;
        if (!Intrinsics.areEqual(this.pageState, that.pageState)) return false;
        return true;
    }

    public ExplorerStateData(Integer currentIndex, ArrayList<PageState> pageState) {
        super();
        this.currentIndex = currentIndex;
        this.pageState = pageState;
    }

    @Override
    public int hashCode() {
        int result;
        if (this.currentIndex == null) {
            result = 0;
        } else {
            result = this.currentIndex.hashCode();
        }
        // A null index contributes 0, so it stays consistent with equals, which treats two null
        // indexes as equal.
        result = (31 * result) + this.pageState.hashCode();
        return result;
    }

    public final Integer getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * @see Parcelable#writeToParcel
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Integer index = this.currentIndex;
        // Example: index 3 with two pages writes 1, 3, 2, then each page's data; a null index
        // writes 0, 2, then the pages.
        if (index == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(index);
        }
        ArrayList<PageState> pageState = this.pageState;
        out.writeInt(pageState.size());
        for (PageState next : pageState) {
            next.writeToParcel(out, flags);
        }
    }

    @Override
    public String toString() {
        return "ExplorerStateData(currentIndex=" + this.currentIndex + ", pageState=" + this.pageState + ")";
    }

    public static final class Creator implements Parcelable.Creator<ExplorerStateData> {

        @Override
        public final ExplorerStateData createFromParcel(Parcel in) {

            // Reads the flag first and reads the value only when the flag is non-zero, mirroring
            // writeToParcel.
            Integer i = in.readInt() == 0 ? null : in.readInt();
            int readInt = in.readInt();
            // A negative count would make the ArrayList constructor throw before the loop runs.
            ArrayList<PageState> arrayList = new ArrayList<PageState>(readInt);
            for (int j = 0; j != readInt; j++) {
                // Each page is read with PageState's own creator, in the same order the pages were
                // written.
                arrayList.add(PageState.CREATOR.createFromParcel(in));
            }
            return new ExplorerStateData(i, arrayList);

        }

        @Override
        public final ExplorerStateData[] newArray(int size) {
            return new ExplorerStateData[size];
        }
    }
}
