package unnamed;

/**
 * What holds the editor's automatic scrolling back (EditorScreen.getCursorBlocker; the editor's
 * layout manager): while one of the text state's providers gives a reason, no focused child is
 * scrolled to.
 */
public interface CursorBlocker {
    CompositeName getTextState();
}
