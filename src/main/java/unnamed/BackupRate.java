package unnamed;

/** How often the scheduled backup runs: never (DISABLED) or every eight hours (PER_8_HOURS, the default). */
public enum BackupRate {
    DISABLED(0L, core.writer.R.string.backupRateDisabled),
    PER_8_HOURS(8L * 60 * 60 * 1000, core.writer.R.string.backupRatePer8Hours);

    public final long intervalMillis;
    public final int labelRes;

    BackupRate(long intervalMillis, int labelRes) {
        this.intervalMillis = intervalMillis;
        this.labelRes = labelRes;
    }

    /** The rate's label in the current language, as its choice dialog and its row show it. */
    @Override
    public String toString() {
        return LocaleResourceCache.getCurrentResources().getString(labelRes);
    }

    /** Whether a scheduled backup may run when the last one started at lastTs. */
    public final boolean isAllowed(long lastTs) {
        return this != DISABLED && System.currentTimeMillis() - lastTs >= intervalMillis;
    }
}
