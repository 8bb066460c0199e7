package unnamed;

/**
 * Holds a flag and an optional cause.
 */
public final class Outcome2 {
    /**
     * Shared instances without a cause; both are null when Flags.disabled is set at class
     * initialisation, so callers must handle null.
     */
    public static Outcome2 NOT_FLAGGED = Flags.disabled ? null : new Outcome2(false, null);
    public static Outcome2 FLAGGED = Flags.disabled ? null : new Outcome2(true, null);

    public final boolean flagged;
    public final Throwable error;

    public Outcome2(boolean flagged, Throwable error) {
        this.flagged = flagged;
        this.error = error;
    }
}
