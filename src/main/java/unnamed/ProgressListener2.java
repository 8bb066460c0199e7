package unnamed;

/**
 * Listener notified with a {@link FileTree}.
 */
public interface ProgressListener2 {
    /**
     * Receives the FileTree that a reported event concerns; returns nothing.
     */
    public void onEvent(FileTree file);
}
