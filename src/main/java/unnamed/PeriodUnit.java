package unnamed;

/** The unit of an offer's period (OfferPeriod); its suffix is the first letter of its name. */
public enum PeriodUnit {
    DAY,
    WEEK,
    MONTH,
    YEAR,
    LIFETIME;

    public final char getSuffix() {
        return name().charAt(0);
    }
}
