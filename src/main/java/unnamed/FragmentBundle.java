/*
 * Holds two parallel lists, fragment classes and integer titles, that add keeps in step, and
 * carries them through a Parcel. writeToParcel writes the fragment count, each class as a
 * Serializable, then the title count and each title. Creator reads these back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FragmentBundle implements Parcelable {

    public final ArrayList<Class<? extends Fragment>> getFragments() {
        return this.fragments;
    }

    public static final Parcelable.Creator<FragmentBundle> CREATOR = new Creator();
    public final ArrayList<Integer> titles;

    public final ArrayList<Integer> getTitles() {
        return this.titles;
    }
    /**
     * True only when both lists have the same length and at least one entry. For example, two
     * fragments with one title gives false.
     */
    public  final boolean isValid() {
        return fragments.size() == titles.size() && !fragments.isEmpty();
    }

    public final ArrayList<Class<? extends Fragment>> fragments;

    public FragmentBundle(ArrayList<Class<? extends Fragment>> fragments, ArrayList<Integer> titles) {
        fragments.getClass();
        titles.getClass();
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Mask 3 sets both bits, so both lists start empty.
     */
    public FragmentBundle() {
        this(null, null, 3, null);
    }

    // Bits 1 and 2 of the mask replace the matching list with an empty one.
    public FragmentBundle(ArrayList arrayList, ArrayList arrayList1, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? new ArrayList() : arrayList, (mask & 2) != 0 ? new ArrayList() : arrayList1);
    }

    /**
     * Appends to both lists together, so index i of fragments matches index i of titles. It
     * returns this, so calls can be chained.
     */
    public final FragmentBundle add(Class<? extends Fragment> fragment, int title) {
        fragment.getClass();
        fragments.add(fragment);
        titles.add(Integer.valueOf(title));
        return this;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each list is written with its own count, which lets Creator size and read it without
        // relying on the other list's length.
        dest.getClass();
        int size = this.fragments.size();
        dest.writeInt(size);

        for (Serializable element : this.fragments) {
            dest.writeSerializable(element);
        }

        size = this.titles.size();
        dest.writeInt(size);

        for (Number title : this.titles) {
            dest.writeInt(title.intValue());
        }

    }

    @Override
    public boolean equals(Object other) {
        // Two bundles are equal when their fragment lists and their title lists are each equal
        // element by element, in order.
        if (this != other) {
            if (other instanceof FragmentBundle) {
                FragmentBundle bundle = (FragmentBundle) other;
                if (!Objects2.objectsEqual(this.fragments, bundle.fragments)) {
                    return false;
                }

                if (!Objects2.objectsEqual(this.titles, bundle.titles)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;

    }

    @Override
    public int hashCode() {
        // Combines the two list hashes in the usual 31-times form, so equal bundles get equal
        // hashes.
        return this.fragments.hashCode() * 31 + this.titles.hashCode();
    }

    @Override
    public String toString() {
        return "FragBundle(frags=" + this.fragments + ", titles=" + this.titles + ")";
    }

    public static final class Creator implements Parcelable.Creator<FragmentBundle> {
        @Override
        public final FragmentBundle createFromParcel(Parcel in) {
            in.getClass();
            int size = in.readInt();
            // Reads the values in the order writeToParcel wrote them: a count, that many
            // serialized classes, a count, then that many ints.
            ArrayList frags = new ArrayList(size);

            for (int index = 0; index != size; ++index) {
                frags.add(in.readSerializable());
            }

            size = in.readInt();
            ArrayList<Integer> titles = new ArrayList<>(size);

            for (int index = 0; index != size; ++index) {
                titles.add(Integer.valueOf(in.readInt()));
            }

            return new FragmentBundle(frags, titles);
        }

        @Override
        public final FragmentBundle[] newArray(int size) {
            return new FragmentBundle[size];
        }
    }
}
