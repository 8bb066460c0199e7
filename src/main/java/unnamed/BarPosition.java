package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/** The items of the editor's bars, each kept by TopLayout in one of its lists. */
public enum BarPosition {
    NAVIGATION,
    SAVE,
    INDICATOR,
    REWARD,
    FIND,
    MENU,
    TYPESET,
    TEXT_ALIGNMENT,
    FONT,
    THEME,
    EYE_PROTECTION,
    HISTORY,
    OUTLINE,
    SETTING,
    EXPLORER,
    FEEDBACK,
    SPEECH,
    SHARE,
    TOP,
    BOTTOM,
    COUNTER,
    NOTE_BOARD,
    NOTIFICATION,
    READ_ONLY_MODE,
    MARKDOWN_GUIDE,
    TOP_LAYOUT;

    public static List<BarPosition> getEntries() {
        return ArraysKt.asList(values());
    }
}
