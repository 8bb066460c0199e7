/*
 * Parcelable holder for a list of back-stack names and a list of fragment states, written to and
 * read from a Parcel in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FragmentListState implements Parcelable {
    public final List<String> backStackNames;
    public final List<androidx.fragment.app.FragmentState> fragments;

    public FragmentListState(Parcel in) {
        // Reads in the order writeToParcel writes: names first, then fragment states; changing one
        // order without the other corrupts restored state.
        backStackNames = in.createStringArrayList();
        fragments = in.createTypedArrayList(androidx.fragment.app.FragmentState.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(backStackNames);
        dest.writeTypedList(fragments);
    }

    /**
     * Static factory Android looks up by the name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<FragmentListState> CREATOR =
            new Creator<FragmentListState>() {
                @Override
                public FragmentListState createFromParcel(Parcel source) {
                    return new FragmentListState(source);
                }

                @Override
                public FragmentListState[] newArray(int size) {
                    return new FragmentListState[size];
                }
            };
}
