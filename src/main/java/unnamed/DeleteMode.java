package unnamed;

/**
 * What a copy or move does when its destination already exists.
 */
public enum DeleteMode {
    /** Keep both: the new file takes a free name beside the existing one. */
    APPEND,
    /** Replace: the existing file is deleted first. */
    DELETE,
    /** Leave the existing file and copy nothing. */
    SKIP,
    /** Fail with an IOException. */
    TERMINATE
}
