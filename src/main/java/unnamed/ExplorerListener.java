package unnamed;

/**
 * Told by the files page's explorer when a folder's listing has loaded or failed to load.
 */
public interface ExplorerListener {
    /** The listing loaded; changed is true when it is of another folder than the last one. */
    void onLoaded(ImportSession session, boolean changed);

    void onLoadFailed();
}
