package unnamed;

import java.util.List;

import core.writer.R;
import kotlin.collections.ArraysKt;

/** The items of the editor's bars, each kept by TopLayout in one of its lists. */
public enum BarPosition {
    NAVIGATION(R.drawable.ic_editor_action),
    SAVE(R.drawable.ic_save),
    INDICATOR(R.drawable.ic_editor_action),
    REWARD(R.drawable.ic_editor_action),
    FIND(R.drawable.ic_find),
    MENU(R.drawable.ic_editor_action),
    TYPESET(R.drawable.ic_editor_action),
    TEXT_ALIGNMENT(R.drawable.ic_editor_action),
    FONT(R.drawable.ic_editor_action),
    THEME(R.drawable.ic_editor_action),
    EYE_PROTECTION(R.drawable.ic_editor_action),
    HISTORY(R.drawable.ic_editor_action),
    OUTLINE(R.drawable.ic_editor_action),
    SETTING(R.drawable.ic_editor_action),
    EXPLORER(R.drawable.ic_editor_action),
    FEEDBACK(R.drawable.ic_editor_action),
    SPEECH(R.drawable.ic_editor_action),
    SHARE(R.drawable.ic_editor_action),
    TOP(R.drawable.ic_editor_action),
    BOTTOM(R.drawable.ic_editor_action),
    COUNTER(R.drawable.ic_editor_action),
    NOTE_BOARD(R.drawable.ic_editor_action),
    NOTIFICATION(R.drawable.ic_editor_action),
    READ_ONLY_MODE(R.drawable.ic_editor_action),
    MARKDOWN_GUIDE(R.drawable.ic_editor_action),
    TOP_LAYOUT(R.drawable.ic_editor_action);

    private final int iconRes;

    BarPosition(int iconRes) {
        this.iconRes = iconRes;
    }

    /** The icon of the item's button in the bars. */
    public int getIconRes() {
        return iconRes;
    }

    public static List<BarPosition> getEntries() {
        return ArraysKt.asList(values());
    }
}
