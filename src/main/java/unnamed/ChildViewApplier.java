/*
 * Applies a nested ViewParcelable to one descendant of a view, found by id. It also carries the id
 * and the nested applier through a Parcel so CREATOR can rebuild it. The parcel holds the int
 * first and the parcelable second, and createFromParcel must read them in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ChildViewApplier implements ViewParcelable {

    public static final Parcelable.Creator<ChildViewApplier> CREATOR = new ParcelCreator();

    public final int viewId;
    public final ViewParcelable child;


    public ChildViewApplier(int viewId, ViewParcelable child) {
        this.child = child;
        this.viewId = viewId;
    }

    @Override
    public void attachView(View view) {
        view = view.findViewById(viewId);
        // A missing id is not an error: the call ends quietly and the child is never applied.
        if (view == null) {
            return;
        }
        this.child.attachView(view);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(viewId);
        parcel.writeParcelable(child, flags);
    }

    public static final class ParcelCreator implements Parcelable.Creator<ChildViewApplier> {
        @Override
        public final ChildViewApplier createFromParcel(Parcel parcel) {
            return new ChildViewApplier(parcel.readInt(), (ViewParcelable) parcel.readParcelable(ChildViewApplier.class.getClassLoader()));
        }

        @Override
        public final ChildViewApplier[] newArray(int size) {
            return new ChildViewApplier[size];
        }
    }
}
