package unnamed;

import java.util.List;

import core.writer.R;
import kotlin.collections.ArraysKt;

/** The items of the editor's bars, each kept by TopLayout in one of its lists. */
public enum BarPosition implements SizeSource {
    NAVIGATION(R.drawable.ic_editor_action, R.string.barItemNavigation),
    SAVE(R.drawable.ic_save, R.string.barItemSave),
    INDICATOR(R.drawable.ic_editor_action, R.string.barItemIndicator),
    REWARD(R.drawable.ic_editor_action, R.string.barItemReward),
    FIND(R.drawable.ic_find, R.string.barItemFind),
    MENU(R.drawable.ic_editor_action, R.string.barItemMenu),
    TYPESET(R.drawable.ic_editor_action, R.string.barItemTypeset),
    TEXT_ALIGNMENT(R.drawable.ic_editor_action, R.string.barItemTextAlignment),
    FONT(R.drawable.ic_editor_action, R.string.barItemFont),
    THEME(R.drawable.ic_editor_action, R.string.barItemTheme),
    EYE_PROTECTION(R.drawable.ic_editor_action, R.string.barItemEyeProtection),
    HISTORY(R.drawable.ic_editor_action, R.string.barItemHistory),
    OUTLINE(R.drawable.ic_editor_action, R.string.barItemOutline),
    SETTING(R.drawable.ic_editor_action, R.string.barItemSetting),
    EXPLORER(R.drawable.ic_editor_action, R.string.barItemExplorer),
    FEEDBACK(R.drawable.ic_editor_action, R.string.barItemFeedback),
    SPEECH(R.drawable.ic_editor_action, R.string.barItemSpeech),
    SHARE(R.drawable.ic_editor_action, R.string.barItemShare),
    TOP(R.drawable.ic_editor_action, R.string.barItemTop),
    BOTTOM(R.drawable.ic_editor_action, R.string.barItemBottom),
    COUNTER(R.drawable.ic_editor_action, R.string.barItemCounter),
    NOTE_BOARD(R.drawable.ic_editor_action, R.string.barItemNoteBoard),
    NOTIFICATION(R.drawable.ic_editor_action, R.string.barItemNotification),
    READ_ONLY_MODE(R.drawable.ic_editor_action, R.string.barItemReadOnlyMode),
    MARKDOWN_GUIDE(R.drawable.ic_editor_action, R.string.barItemMarkdownGuide),
    TOP_LAYOUT(R.drawable.ic_editor_action, R.string.barItemTopLayout);

    private final int iconRes;
    private final int titleRes;

    BarPosition(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    /** The item's name on the bar's menu sheet. */
    public int getTitleRes() {
        return titleRes;
    }

    /** The icon of the item's button in the bars. */
    public int getIconRes() {
        return iconRes;
    }

    /** A row of the layout dialog (ContentListDialog) shows the item's icon. */
    @Override
    public int getIndex() {
        return iconRes;
    }

    /** And its name. */
    @Override
    public int getLength() {
        return titleRes;
    }

    @Override
    public Integer getOptionalValue() {
        return null;
    }

    public static List<BarPosition> getEntries() {
        return ArraysKt.asList(values());
    }
}
