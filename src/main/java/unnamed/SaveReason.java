package unnamed;

/**
 * Why the note editor writes its note: the auto-save timer, a new note, leaving the screen, or
 * the switch to the full editor.
 */
public enum SaveReason {
    AUTO,
    NEW,
    EXIT,
    EDITOR
}
