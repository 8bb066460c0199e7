/*
 * Rebuilds a PendingIntentAction from a Parcel: reads a PendingIntent, then an int flag where any
 * non-zero value means true, in that fixed order.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Parcelable readParcelable = parcel.readParcelable(ParcelableAction.class.getClassLoader());

        boolean z = parcel.readInt() != 0;
        return new PendingIntentAction((PendingIntent) readParcelable, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableAction[i];
    }
}
