/*
 * Wraps one nullable EditionMode value so it can pass through an Android Parcel. Writing stores an
 * int flag, 0 for null and 1 otherwise, then the constant's name only when the flag is 1. The
 * nested creator reads the flag and the name back in that same order. Equality and hash depend
 * only on the wrapped value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureStateData implements Parcelable {
    public static final Creator<FeatureStateData> CREATOR = new FeatureStateDataCreator();
    public final EditionMode cache;

    public FeatureStateData(EditionMode cache) {
        this.cache = cache;
    }

    public final EditionMode getCache() {
        return this.cache;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        EditionMode adState = this.cache;
        // A null value hashes to 0, which agrees with equals treating two null-holding instances
        // as equal.
        return adState == null ? 0 : adState.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureStateData)) {
            return false;
        }
        // Identity comparison works because EditionMode is an enum, whose constants are singletons.
        return this.cache == ((FeatureStateData) other).cache;
    }

    @Override
    public String toString() {
        return "FeatureStateData(cache=" + this.cache + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        EditionMode adState = this.cache;
        if (adState == null) {
            out.writeInt(0);
            return;
        }
        // The flag must come before the name because createFromParcel reads the int first and
        // reads a string only when that int is not 0.
        out.writeInt(1);
        out.writeString(adState.name());
    }

    public static final class FeatureStateDataCreator implements Parcelable.Creator<FeatureStateData> {
        @Override
        public final FeatureStateData createFromParcel(Parcel parcel) {
            // EditionMode.valueOf throws IllegalArgumentException if the stored name matches no
            // current constant.
            return new FeatureStateData(parcel.readInt() == 0 ? null : EditionMode.valueOf(parcel.readString()));
        }

        @Override
        public final FeatureStateData[] newArray(int size) {
            return new FeatureStateData[size];
        }
    }
}
