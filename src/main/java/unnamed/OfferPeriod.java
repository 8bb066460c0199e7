/*
 * Holds an offer's period as an immutable count, time unit and auto-renew flag, with value
 * equality and a compact text label. A shared default of one lifetime period without auto-renewal
 * is built lazily on first access through Companion.getDefault.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OfferPeriod {

    public static final Companion COMPANION = new Companion(null);
    /**
     * NONE mode adds no locking, so concurrent first reads may each run createDefault; every such
     * run yields an equal value.
     */
    public static final kotlin.Lazy<OfferPeriod> LAZY_DEFAULT = LazyFactory.create(LazyThreadSafetyMode.NONE, OfferPeriod::createDefault);
    public final int count;
    public final PeriodUnit duration;
    public final boolean autoRenew;

    public OfferPeriod(int count, PeriodUnit duration, boolean autoRenew) {
        this.count = count;
        this.duration = duration;
        this.autoRenew = autoRenew;
    }

    public static OfferPeriod createDefault() {
        return new OfferPeriod(1, PeriodUnit.LIFETIME, false);
    }

    public static final kotlin.Lazy getDefaultDelegate() {
        return LAZY_DEFAULT;
    }

    public final int getCount() {
        return this.count;
    }

    public final PeriodUnit getDuration() {
        return this.duration;
    }

    /**
     * Lifetime periods yield only the unit suffix, ignoring count and autoRenew; otherwise a
     * non-positive count yields null, and e.g. count 3 with autoRenew gives "P3" followed by the
     * unit's suffix.
     */
    public final String formatLabel() {
        if (this.duration == PeriodUnit.LIFETIME) {
            return String.valueOf(PeriodUnit.LIFETIME.getSuffix());
        }

        if (this.count <= 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        if (this.autoRenew) {
            sb.append("P");
        }

        sb.append(this.count);
        sb.append(this.duration.getSuffix());
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfferPeriod)) {
            return false;
        }
        OfferPeriod offerPeriod = (OfferPeriod) other;
        if (this.count != offerPeriod.count) {
            return false;
        }
        if (this.duration != offerPeriod.duration) {
            return false;
        }
        if (this.autoRenew != offerPeriod.autoRenew) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, with multiplier 31, so equal periods
        // always hash alike.
        return (((Integer.hashCode(this.count) * 31) + this.duration.hashCode()) * 31) + Boolean.hashCode(this.autoRenew);
    }

    @Override
    public String toString() {
        return "OfferPeriod(count=" + this.count + ", duration=" + this.duration + ", autoRenew=" + this.autoRenew + ")";
    }

    public final boolean getAutoRenew() {
        return this.autoRenew;
    }

    public static final class Companion {
        /**
         * The marker-taking constructor just delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final OfferPeriod getDefault() {
            // The first call runs createDefault; later calls reuse the stored instance.
            Object value = OfferPeriod.getDefaultDelegate().getValue();
            return (OfferPeriod) value;
        }

        public Companion() {
        }
    }
}
