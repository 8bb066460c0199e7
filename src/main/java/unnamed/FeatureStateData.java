package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FeatureStateData implements Parcelable {
    public static final Creator<FeatureStateData> CREATOR = new FeatureStateDataCreator();
    public final AdState cache;

    public FeatureStateData(AdState cache) {
        this.cache = cache;
    }

    public final AdState getCache() {
        return this.cache;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        AdState adState = this.cache;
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
        // Identity comparison works because AdState is an enum, whose constants are singletons.
        return this.cache == ((FeatureStateData) other).cache;
    }

    @Override
    public String toString() {
        return "FeatureStateData(cache=" + this.cache + ")";
    }

    /**
     * Parcel layout: an int flag, 0 for null; otherwise 1 followed by the enum constant's name.
     * createFromParcel must read in the same order.
     */
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        AdState adState = this.cache;
        if (adState == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeString(adState.name());
    }

    public static final class FeatureStateDataCreator implements Parcelable.Creator<FeatureStateData> {
        @Override
        public final FeatureStateData createFromParcel(Parcel parcel) {
            // AdState.valueOf throws IllegalArgumentException if the stored name matches no
            // current constant.
            return new FeatureStateData(parcel.readInt() == 0 ? null : AdState.valueOf(parcel.readString()));
        }

        @Override
        public final FeatureStateData[] newArray(int size) {
            return new FeatureStateData[size];
        }
    }
}
