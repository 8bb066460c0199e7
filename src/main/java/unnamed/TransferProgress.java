package unnamed;

/**
 * Why the editor's text is being saved: the auto-save timer, a save the user asked for, the editor
 * pausing, or the editor closing.
 */
public enum TransferProgress {
    AUTO_SAVE,
    REQUEST_SAVE,
    EDITOR_PAUSE,
    CLOSE_EDITOR
}
