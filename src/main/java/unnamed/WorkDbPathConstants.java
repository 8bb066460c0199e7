/*
 * Holds a logger tag and the -journal, -shm and -wal suffixes that SQLite uses for companion files
 * kept beside a database.
 */
package unnamed;

public final class WorkDbPathConstants {
  public static final String tag = Logger4.createTag("WrkDbPathHelper");

  public static final String[] suffixes = new String[] {
      "-journal",
      "-shm",
      "-wal"
  };

  public static final String[] getSuffixes() {
    return suffixes;
  }

  public static final String getTag() {
    return tag;
  }
}
