/*
 * Holds an optional current index and an ordered list of PageState entries, with value equality
 * and Android Parcel support. writeToParcel and StateCreator.createFromParcel must agree on field
 * order: a presence flag (0 for null, 1 otherwise) and then the index, followed by the page count
 * and each page as PageState writes it. equals and hashCode both use the two fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ExplorerState implements Parcelable {
    public static final Parcelable.Creator<ExplorerState> CREATOR = new StateCreator();

    public final Integer currentIndex;

    public final ArrayList<PageState> pageState;

    public ExplorerState(Integer currentIndex, ArrayList<PageState> pageState) {
        // getClass() throws NullPointerException when pageState is null, so the list is required
        // while currentIndex may be null.
        pageState.getClass();
        this.currentIndex = currentIndex;
        this.pageState = pageState;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ExplorerState)) {
            return false;
        } else {
            ExplorerState other = (ExplorerState) obj;
            if (!Objects2.equal(this.currentIndex, other.currentIndex)) {
                return false;
            } else if (!Objects2.equal(this.pageState, other.pageState)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final Integer getCurrentIndex() {
        return this.currentIndex;
    }

    public final ArrayList<PageState> getPageState() {
        return this.pageState;
    }

    public int hashCode() {
        Integer index = this.currentIndex;
        // For example, index 2 with a list hash of 10 gives 31*2+10 = 72, and a null index counts
        // as 0.
        return (31 * ((index == null) ? 0 : index.hashCode()) + this.pageState.hashCode());
    }

    public String toString() {
        return "ExplorerStateData(currentIndex=" + this.currentIndex + ", pageState=" + this.pageState + ")";
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
        out.getClass();
        Integer it = this.currentIndex;
        // The flag lets a null index survive the round trip, because the reader reads the value
        // only when the flag is nonzero.
        if (it == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(it);
        }

        // The count goes before the pages so the reader knows how many PageState records to read
        // back.
        out.writeInt(this.pageState.size());
        for (PageState page : this.pageState) {
            page.writeToParcel(out, flags);
        }
    }

    public static final class StateCreator implements Parcelable.Creator<ExplorerState> {
        public final ExplorerState createFromParcel(Parcel inParcel) {
            inParcel.getClass();
            Integer index = inParcel.readInt() == 0 ? null : Integer.valueOf(inParcel.readInt());

            int pageStateSize = inParcel.readInt();
            ArrayList<PageState> pageState = new ArrayList<>(pageStateSize);
            for (int i = 0; i != pageStateSize; i++) {
                pageState.add(PageState.CREATOR.createFromParcel(inParcel));
            }

            return new ExplorerState(index, pageState);
        }

        public final ExplorerState[] newArray(int size) {
            return new ExplorerState[size];
        }
    }
}
