package unnamed;

/** The actions of the editor's keyboard toolbar, in the order of its default layout's rows. */
public enum ActionType {
    PARAGRAPH_START,
    UNDO,
    DATE,
    IMAGE,
    SPEAK,
    COPY_PARAGRAPH,
    CUT,
    PASTE,
    COMPOSE,
    HEADER,
    BOLD,
    ITALIC,
    STRIKETHROUGH,
    THEMATIC_BREAK,
    MORE,
    REDO,
    PARAGRAPH_END,
    UPWARD,
    DOWNWARD,
    LEFTWARD,
    RIGHTWARD,
    DELETE_PARAGRAPH,
    MOVE_PARAGRAPH_UPWARD,
    MOVE_PARAGRAPH_DOWNWARD,
    CLEAR,
    LIST,
    TASK_LIST,
    SETTING;

    /** Undo and redo: the actions whose state follows the undo history. */
    public final boolean isHistory() {
        return this == UNDO || this == REDO;
    }
}
