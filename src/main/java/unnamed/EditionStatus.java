package unnamed;

/** The outcome of a purchase verification (EditionState.state). */
public enum EditionStatus {
    PURCHASED,
    NOT_PURCHASED,
    UNSUPPORTED,
    INVALID
}
