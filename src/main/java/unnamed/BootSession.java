package unnamed;

/**
 * The screen that a cold start ends on: the main screen, the editor or a note.
 */
public enum BootSession {
    MAIN,
    EDITOR,
    NOTE
}
