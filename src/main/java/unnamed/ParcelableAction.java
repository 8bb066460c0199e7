/*
 * Abstract parcelable that pairs a PendingIntent with an enabled flag; PendingActionCreator reads
 * it back through CREATOR.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableAction implements Parcelable {
    public abstract PendingIntent getIntent();

    public abstract boolean isEnabled();

    public static final Parcelable.Creator<ParcelableAction> CREATOR = new PendingActionCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The intent is written first and the flag second, as 1 or 0, so a reader must consume
        // them in that order.
        dest.writeParcelable(getIntent(), 0);
        dest.writeInt(isEnabled() ? 1 : 0);
    }
}
