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

    /** The icon of the action's button in the keyboard toolbar. */
    public final int getImageResource() {
        return core.writer.R.drawable.ic_editor_action;
    }

    /** The action's name under its icon in the MORE grid: the tree names no titles, so its own. */
    public final String getTitle() {
        return name();
    }

    /** The cursor moves: held down, their button repeats the action. */
    public final boolean isSelectable() {
        return this == UPWARD || this == DOWNWARD || this == LEFTWARD || this == RIGHTWARD;
    }

    /** The actions whose handler takes a long press (date, heading and compose). */
    public final boolean isLongClickable() {
        return this == DATE || this == HEADER || this == COMPOSE;
    }

    /** The feature an action needs beyond the base edition, shown as a dot: the tree names none. */
    public final FeatureKey getBadge() {
        return null;
    }

    /** Undo and redo: the actions whose state follows the undo history. */
    public final boolean isHistory() {
        return this == UNDO || this == REDO;
    }
}
