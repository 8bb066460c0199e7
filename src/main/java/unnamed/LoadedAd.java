/*
 * Immutable record of one loaded ad: the unit it was requested for, the ad object, its filter and
 * two timestamps, with value equality over all five fields and an age check for expiry.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public final class LoadedAd {

    public final AdUnit unit;

    public final Object adObject;

    public final NamedFilter<?> opt;

    public final long startTimestamp;

    /**
     * Compared against SystemClock.elapsedRealtime in isExpired, so it must be taken from that
     * same clock, in milliseconds.
     */
    public final long endTimestamp;

    public LoadedAd(AdUnit unit, Object adObject, NamedFilter<?> opt, long startTimestamp, long endTimestamp) {
        Objects.requireNonNull(unit);
        Objects.requireNonNull(adObject);
        Objects.requireNonNull(opt);
        this.unit = unit;
        this.adObject = adObject;
        this.opt = opt;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
    }

    public final AdUnit getUnit() {
        return this.unit;
    }

    public final boolean isExpired(long expirationTimeMs) {
        // Age is measured from the end timestamp; with endTimestamp 10000 and expirationTimeMs
        // 60000 the ad is still valid at 70000 and expires at 70001, since the test is strictly
        // greater.
        return SystemClock.elapsedRealtime() - this.endTimestamp > expirationTimeMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoadedAd) {
                LoadedAd loadedAd = (LoadedAd) obj;
                if (Objects2.areEqual((Object) this.unit, (Object) loadedAd.unit)) {
                    if (Objects2.areEqual(this.adObject, loadedAd.adObject)) {
                        // Each field is compared in turn; a mismatch in opt or startTimestamp
                        // falls through to the final false below.
                        if (Objects2.areEqual(this.opt, loadedAd.opt) && this.startTimestamp == loadedAd.startTimestamp) {
                            if (this.endTimestamp == loadedAd.endTimestamp) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    public final Object getAdObject() {
        return this.adObject;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields used by equals with the usual multiply-by-31 scheme, so
        // objects that are equal also get equal hashes.
        return (((((((this.unit.hashCode() * 31) + this.adObject.hashCode()) * 31) + this.opt.hashCode()) * 31) + Long.hashCode(this.startTimestamp)) * 31) + Long.hashCode(this.endTimestamp);
    }

    public final NamedFilter<?> getOpt() {
        return this.opt;
    }

    @Override
    public String toString() {
        return "LoadedAd(unit=" + this.unit + ", adObject=" + this.adObject + ", opt=" + this.opt + ", startTimestamp=" + this.startTimestamp + ", endTimestamp=" + this.endTimestamp + ")";
    }

    public final long getStartTimestamp() {
        return this.startTimestamp;
    }
}
