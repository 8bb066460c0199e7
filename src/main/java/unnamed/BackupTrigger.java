package unnamed;

/**
 * What started a backup: leaving the app, its pause, the user, the schedule or the app's start.
 */
public enum BackupTrigger {
    EXIT,
    PAUSE,
    MANUAL,
    SCHEDULE,
    APP_START
}
