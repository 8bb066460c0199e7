/*
 * Turns an offer period into a localized label. A lifetime period wins first. Auto-renewing
 * periods map only a fixed set of month and year lengths. Non-renewing periods format their count
 * into a per-unit string. Anything unmatched falls back to the period's own label, or to a default
 * string.
 */
package unnamed;

/**
 * Converts a billing period into a localized label.
 */
public final class PeriodFormatter {

    public static final String formatPeriod(OfferPeriod period) {
        period.getClass();

        // Checked before autoRenew, so a lifetime period gets h7 whether or not it renews.
        if (period.getDuration() == PeriodUnit.LIFETIME) {
            return AppContext2.getInstance().getString(ResourceIds10.h7);
        }

        // Only counts 1, 3, 6 and 12 months or 1 year match here; for example, 2 months renewing
        // skips every branch and reaches the fallback.
        if (period.getAutoRenew()) {
            if (period.getCount() == 1 && period.getDuration() == PeriodUnit.MONTH)
                return AppContext2.getInstance().getString(ResourceIds10.N5);
            if (period.getCount() == 3 && period.getDuration() == PeriodUnit.MONTH)
                return AppContext2.getInstance().getString(ResourceIds10.C7);
            if (period.getCount() == 6 && period.getDuration() == PeriodUnit.MONTH)
                return AppContext2.getInstance().getString(ResourceIds10.w8);
            // Twelve months and one year share the same yearly label.
            if (period.getCount() == 12 && period.getDuration() == PeriodUnit.MONTH)
                return AppContext2.getInstance().getString(ResourceIds10.yearlyLabel);
            if (period.getCount() == 1 && period.getDuration() == PeriodUnit.YEAR)
                return AppContext2.getInstance().getString(ResourceIds10.yearlyLabel);
        } else {
            // The count is inserted into a unit-specific pattern, for example 7 DAY formats m3
            // with 7; other units leave the switch and use the fallback.
            switch (period.getDuration()) {
                case DAY:
                    return AppContext2.getInstance().getFormattedString(ResourceIds10.m3, period.getCount());
                case WEEK:
                    return AppContext2.getInstance().getFormattedString(ResourceIds10.J3, period.getCount());
                case MONTH:
                    return AppContext2.getInstance().getFormattedString(ResourceIds10.v3, period.getCount());
                case YEAR:
                    return AppContext2.getInstance().getFormattedString(ResourceIds10.K3, period.getCount());
                default:
                    break;
            }
        }

        // Used when no branch returned; a null label from the period is replaced by string je.
        String fallback = period.formatLabel();
        return fallback != null ? fallback : AppContext2.getInstance().getString(ResourceIds10.je);
    }
}
