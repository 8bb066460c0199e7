package unnamed;

/**
 * What moving a line up or down did (EditTextController.moveLineUp/moveLineDown).
 */
public enum MoveResult {
    /** Nothing to move: no text, or no line at the cursor. */
    EMPTY_TEXT,
    /** The line is already the first. */
    HIT_TOP,
    /** The line is already the last. */
    HIT_BOTTOM,
    MOVED
}
