/*
 * Writes and reads Parcelables as an int presence flag followed by the object's own parcel data,
 * and checks that a parcel was fully consumed. Reader and writer must agree on the layout: the
 * flag first, then the body read by the creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Helpers for writing and reading nullable {@link Parcelable} values,
 * prefixed by a presence flag.
 */
public final class ParcelUtils2 {

	public static final ClassLoader classLoader = ParcelUtils2.class.getClassLoader();

	/**
	 * Bytes still unread after parsing are reported through ParcelUtils.throwUnconsumed; with 0
	 * available, nothing happens.
	 */
	public static void skipAvailableData(Parcel parcel) {
		int available = parcel.dataAvail();
		if (available > 0) {
			ParcelUtils.throwUnconsumed(available);
		}
	}

	/**
	 * A zero flag means nothing follows and null is returned; any other value hands the parcel to
	 * the creator.
	 */
	public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
		int has = parcel.readInt();
		return has == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
	}

	/**
	 * The flag is always 1, so value must be non-null; writeToParcel receives flags 0.
	 */
	public static void writeParcelable(Parcel parcel, Parcelable value) {
		parcel.writeInt(1);
		value.writeToParcel(parcel, 0);
	}

}
