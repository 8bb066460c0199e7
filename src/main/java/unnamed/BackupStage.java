package unnamed;

/** The stages of a backup run that its timeline records: the archive, the uploads, the end. */
public enum BackupStage {
    ZIP,
    LAUNCH,
    DONE
}
