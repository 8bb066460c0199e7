package unnamed;

/**
 * The book page's part that loads the books list and hands it to the page's ResultListener2 part;
 * the page's other parts read the list held (BookColumnsFragment's sort switch).
 */
public interface FilesProvider {
    /** Loads the list again when forced or when the held one is stale. */
    void loadFiles(boolean forceLoad);

    /** The list held now, or null before the first load. */
    BookList getFiles();

    /** Bit 1 of the mask makes forceLoad default to false. */
    static void getFilesOrLoad(FilesProvider provider, boolean forceLoad, int mask, Object marker) {
        provider.loadFiles((mask & 1) == 0 && forceLoad);
    }
}
