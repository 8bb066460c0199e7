package unnamed;

/** The tab the main screen opens on; BOOK is the books tab. */
public enum MainTabMode {
    BOOK
}
