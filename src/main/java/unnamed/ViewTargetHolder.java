/*
 * Parcelable click listener that passes a click to a child listener. The child receives the view
 * with the stored id, found inside the clicked view, rather than the clicked view itself. In a
 * parcel it is stored as the id followed by the child, and ViewTargetCreator reads them back in
 * that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ViewTargetHolder implements ParcelableClickListener {
    public final ParcelableClickListener child;
    public final int viewId;
    public static final Parcelable.Creator<ViewTargetHolder> CREATOR = new ViewTargetCreator();

    public ViewTargetHolder(int viewId, ParcelableClickListener target) {
        target.getClass();
        this.child = target;
        this.viewId = viewId;
    }

    @Override
    public void onItemClicked(View view) {
        view.getClass();

        View target = view.findViewById(viewId);
        // If neither the clicked view nor any of its descendants has the id, the click is dropped.
        if (target == null) {
            return;
        }

        child.onItemClicked(target);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        // This write order must match the read order in createFromParcel.
        dest.writeInt(viewId);
        dest.writeParcelable(this.child, flags);
    }

    public static final class ViewTargetCreator implements Parcelable.Creator<ViewTargetHolder> {
        @Override
        public final ViewTargetHolder createFromParcel(Parcel source) {
            source.getClass();
            // Reads with this class's loader. A null child would fail the constructor's null
            // check.
            return new ViewTargetHolder(source.readInt(), (ParcelableClickListener) source.readParcelable(ViewTargetHolder.class.getClassLoader()));
        }

        @Override
        public final ViewTargetHolder[] newArray(int size) {
            return new ViewTargetHolder[size];
        }
    }
}
