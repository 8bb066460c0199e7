package unnamed;

/** The actions of the editor's keyboard toolbar, in the order of its default layout's rows. */
public enum ActionType implements SizeSource {
    PARAGRAPH_START(core.writer.R.string.actionParagraphStart),
    UNDO(core.writer.R.string.actionUndo),
    DATE(core.writer.R.string.actionDate),
    IMAGE(core.writer.R.string.actionImage),
    SPEAK(core.writer.R.string.actionSpeak),
    COPY_PARAGRAPH(core.writer.R.string.actionCopyParagraph),
    CUT(core.writer.R.string.actionCut),
    PASTE(core.writer.R.string.actionPaste),
    COMPOSE(core.writer.R.string.actionCompose),
    HEADER(core.writer.R.string.actionHeader),
    BOLD(core.writer.R.string.actionBold),
    ITALIC(core.writer.R.string.actionItalic),
    STRIKETHROUGH(core.writer.R.string.actionStrikethrough),
    THEMATIC_BREAK(core.writer.R.string.actionThematicBreak),
    MORE(core.writer.R.string.actionMore),
    REDO(core.writer.R.string.actionRedo),
    PARAGRAPH_END(core.writer.R.string.actionParagraphEnd),
    UPWARD(core.writer.R.string.actionUpward),
    DOWNWARD(core.writer.R.string.actionDownward),
    LEFTWARD(core.writer.R.string.actionLeftward),
    RIGHTWARD(core.writer.R.string.actionRightward),
    DELETE_PARAGRAPH(core.writer.R.string.actionDeleteParagraph),
    MOVE_PARAGRAPH_UPWARD(core.writer.R.string.actionMoveParagraphUpward),
    MOVE_PARAGRAPH_DOWNWARD(core.writer.R.string.actionMoveParagraphDownward),
    CLEAR(core.writer.R.string.actionClear),
    LIST(core.writer.R.string.actionList),
    TASK_LIST(core.writer.R.string.actionTaskList),
    SETTING(core.writer.R.string.actionSetting);

    /** The action's name, as the layout picker lists it. */
    public final int titleRes;

    ActionType(int titleRes) {
        this.titleRes = titleRes;
    }

    /** The icon of the action's button in the keyboard toolbar. */
    public final int getImageResource() {
        return core.writer.R.drawable.ic_editor_action;
    }

    /** The action's name under its icon in the MORE grid, as the layout picker lists it. */
    public final String getTitle() {
        return LocaleResourceCache.getCurrentResources().getString(titleRes);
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

    /** The layout picker's row: the action's icon, its name and no second line. */
    @Override
    public final int getIndex() {
        return getImageResource();
    }

    @Override
    public final int getLength() {
        return titleRes;
    }

    @Override
    public final Integer getOptionalValue() {
        return null;
    }
}
