package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

/**
 * The class of the fragment a TabFragmentPager shows, kept in the saved state by class name.
 */
public final class TabState implements Parcelable {
    public static final Parcelable.Creator<TabState> CREATOR = new Parcelable.Creator<TabState>() {
        @Override
        public TabState createFromParcel(Parcel in) {
            String name = in.readString();
            if (name == null) {
                return new TabState(null);
            }
            try {
                return new TabState(Class.forName(name).asSubclass(Fragment.class));
            } catch (ClassNotFoundException e) {
                // A class that no longer exists restores as no class, so the pager shows its
                // initial tab.
                return new TabState(null);
            }
        }

        @Override
        public TabState[] newArray(int size) {
            return new TabState[size];
        }
    };

    public final Class<? extends Fragment> fragmentClass;

    public TabState(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public final Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fragmentClass != null ? fragmentClass.getName() : null);
    }
}
