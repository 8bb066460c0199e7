/*
 * Contract for a holder that accepts a Parcelable through deliver and supplies one through get.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableSlot {
    void deliver(Parcelable value);

    Parcelable get();
}
