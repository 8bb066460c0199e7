/*
 * Immutable value holding a network type and a mobile subtype, either of which may be null, with
 * equality, hashing and text built from both. Builder collects the two values, and build passes
 * them to the constructor, with unset ones as null.
 */
package unnamed;

import androidx.work.NetworkType;

public final class NetworkConnectionInfo extends NetworkInfo {
    public final NetworkType networkType;

    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType,
                                 MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public NetworkType getNetworkType() {
        return networkType;
    }

    @Override
    public MobileSubtype getMobileSubtype() {
        return mobileSubtype;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any NetworkInfo compares by its getters, not only this class, with two nulls counting as
        // equal.
        if (o instanceof NetworkInfo) {
            NetworkInfo that = (NetworkInfo) o;
            return ((this.networkType == null) ? (that.getNetworkType() == null) :
                this.networkType.equals(that.getNetworkType())) &&
                ((this.mobileSubtype == null) ? (that.getMobileSubtype() == null) :
                    this.mobileSubtype.equals(that.getMobileSubtype()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then xoring, with overflow
        // wrapping; with both fields null the result is 1000003 * 1000003 wrapped to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= (networkType == null) ? 0 : networkType.hashCode();
        h *= 1000003;
        h ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{networkType=" + networkType +
            ", mobileSubtype=" + mobileSubtype +
            "}";
    }

    public static final class Builder extends NetworkInfo.BuilderBase {
        public NetworkType networkType;
        public MobileSubtype mobileSubtype;

        /**
         * Setters return the builder so calls can be chained.
         */
        @Override
        public BuilderBase setNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        @Override
        public BuilderBase setMobileSubtype(MobileSubtype mobileSubtype) {
            this.mobileSubtype = mobileSubtype;
            return this;
        }

        @Override
        public NetworkInfo build() {
            return new NetworkConnectionInfo(
                this.networkType,
                this.mobileSubtype);
        }
    }
}
