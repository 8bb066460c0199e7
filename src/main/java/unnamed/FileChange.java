package unnamed;

/** What happened to a file that a FileMessage reports. */
public enum FileChange {
    CREATE,
    MODIFIED,
    MOVE,
    DELETE
}
