package unnamed;

/** How often the scheduled backup runs: never (DISABLED) or every eight hours (PER_8_HOURS, the default). */
public enum BackupRate {
    DISABLED(0L),
    PER_8_HOURS(8L * 60 * 60 * 1000);

    public final long intervalMillis;

    BackupRate(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /** Whether a scheduled backup may run when the last one started at lastTs. */
    public final boolean isAllowed(long lastTs) {
        return this != DISABLED && System.currentTimeMillis() - lastTs >= intervalMillis;
    }
}
