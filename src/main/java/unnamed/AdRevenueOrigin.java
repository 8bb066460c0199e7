/*
 * Protobuf-lite enum of ad revenue origins in which each listed constant carries its wire number.
 * forNumber and converter_ map numbers back to constants. UNRECOGNIZED stands for values outside
 * the listed numbers and has no number of its own.
 */
package unnamed;

import com.google.protobuf.Internal;

/**
 * Enum for representing the ad revenue origin.
 */
public enum AdRevenueOrigin implements Internal.EnumLite {
    /**
     * Unspecified origin type.
     */
    AD_REVENUE_ORIGIN_UNSPECIFIED(0),

    AD_REVENUE_ORIGIN_AUTOMATIC_COLLECTION(1),

    AD_REVENUE_ORIGIN_MANUAL_COLLECTION(2),

    UNRECOGNIZED(-1);

    /**
     * <code>AD_REVENUE_ORIGIN_UNSPECIFIED = 0;</code>
     */
    public static final int AD_REVENUE_ORIGIN_UNSPECIFIED_VALUE = 0;

    /**
     * <code>AD_REVENUE_ORIGIN_AUTOMATIC_COLLECTION = 1;</code>
     */
    public static final int AD_REVENUE_ORIGIN_AUTOMATIC_COLLECTION_VALUE = 1;

    /**
     * <code>AD_REVENUE_ORIGIN_MANUAL_COLLECTION = 2;</code>
     */
    public static final int AD_REVENUE_ORIGIN_MANUAL_COLLECTION_VALUE = 2;


    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        // UNRECOGNIZED holds -1, which is not a wire number, so asking for it is reported through
        // ArgumentChecks.fail; the 0 below is returned only if that call returns normally.
        ArgumentChecks.fail("Can't get the number of an unknown enum value.");
        return 0;
    }

    public static AdRevenueOrigin forNumber(int value) {
        switch (value) {
            case 0:
                return AD_REVENUE_ORIGIN_UNSPECIFIED;
            case 1:
                return AD_REVENUE_ORIGIN_AUTOMATIC_COLLECTION;
            case 2:
                return AD_REVENUE_ORIGIN_MANUAL_COLLECTION;
            // Any number other than 0, 1 or 2, including -1, gives null rather than UNRECOGNIZED,
            // so callers must handle null: forNumber(5) is null.
            default:
                return null;
        }
    }

    /**
     * Lookup table used by protobuf for this enum; it only delegates to forNumber, so unknown
     * numbers give null here too.
     */
    public static final Internal.EnumLiteMap<AdRevenueOrigin>
            converter_ = new Internal.EnumLiteMap<AdRevenueOrigin>() {
        @Override
        public AdRevenueOrigin findValueByNumber(int value) {
            return AdRevenueOrigin.forNumber(value);
        }
    };

    public final int value;

    AdRevenueOrigin(int value) {
        this.value = value;
    }
}
