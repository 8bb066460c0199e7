package unnamed;

/**
 * What started a backup: leaving the app, its pause, the user, the schedule or the app's start.
 */
public enum BackupTrigger {
    EXIT,
    PAUSE,
    MANUAL,
    SCHEDULE,
    APP_START;

    /**
     * A backup made as the user leaves the app: its failure shows no notice, and it leaves the
     * expired archives to the next run.
     */
    public final boolean isSilent() {
        return this == EXIT || this == PAUSE;
    }
}
