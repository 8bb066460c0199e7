/*
 * Holds a log tag and the three suffixes of the side files SQLite can keep next to a database:
 * rollback journal, shared memory and write-ahead log.
 */
package unnamed;

public final class WorkDbPathHelper {
    public static final String helperPath = Logger2.createTag("WrkDbPathHelper");

    public static final String[] suffixes = {"-journal", "-shm", "-wal"};

    public static final String[] getSuffixes() {
        return suffixes;
    }

    public static final String getHelperPath() {
        return helperPath;
    }
}
