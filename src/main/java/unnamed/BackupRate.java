package unnamed;

/** How often the scheduled backup runs: PER_8_HOURS (every eight hours), the default. */
public enum BackupRate {
    PER_8_HOURS
}
