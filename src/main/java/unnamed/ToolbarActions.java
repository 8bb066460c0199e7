package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Singleton that maps each action type to its binder and loads, repairs and saves the four-row
 * toolbar layout.
 */
public final class ToolbarActions {
    public static final ToolbarActions INSTANCE = new ToolbarActions();

    // Binders keyed by action, built on first access
    public static final Lazy actionMap$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ToolbarActions::getDefaultActionMap);

    /**
     * Supplier for the lazy action map; it runs only when the map is first read.
     */
    public static Map getDefaultActionMap() {
        return INSTANCE.buildActionMap();
    }

    public final ViewHolderBinder getAction(ActionType actionType) {
        return getActionMap().get(actionType);
    }

    /**
     * Keyed by each binder's binding. If two binders share a binding, the one later in registry
     * order wins. Actions with no binder stay absent, so lookups return null.
     */
    public final Map<ActionType, ViewHolderBinder> buildActionMap() {
        Map result = new EnumMap(ActionType.class);
        for (ViewHolderBinder binder : ViewHolderBinderRegistry.INSTANCE.getBinders()) {
            result.put(binder.getBinding(), binder);
        }
        return result;
    }

    public final Map<ActionType, ViewHolderBinder> getActionMap() {
        return (Map) actionMap$delegate.getValue();
    }

    /**
     * Both a stored and the default layout go through sanitizeConfig before use.
     */
    public final LayoutItem loadConfig() {
        LayoutItem config = MmkvConfigStore.getImportValue().getToolLayout();
        if (config == null) {
            config = defaultConfig();
        }
        return sanitizeConfig(config);
    }

    public final LayoutItem defaultConfig() {
        List list1 = CollectionsKt.listOf(new ActionType[]{ActionType.PARAGRAPH_START, ActionType.UNDO});
        List list2 = CollectionsKt.listOf(new ActionType[]{ActionType.DATE, ActionType.IMAGE, ActionType.SPEAK, ActionType.COPY_PARAGRAPH, ActionType.CUT, ActionType.PASTE, ActionType.COMPOSE, ActionType.HEADER, ActionType.BOLD, ActionType.ITALIC, ActionType.STRIKETHROUGH, ActionType.THEMATIC_BREAK, ActionType.MORE});
        List list3 = CollectionsKt.listOf(new ActionType[]{ActionType.REDO, ActionType.PARAGRAPH_END});
        List list4 = CollectionsKt.listOf(new ActionType[]{ActionType.UPWARD, ActionType.DOWNWARD, ActionType.LEFTWARD, ActionType.RIGHTWARD, ActionType.DELETE_PARAGRAPH, ActionType.MOVE_PARAGRAPH_UPWARD, ActionType.MOVE_PARAGRAPH_DOWNWARD, ActionType.CLEAR, ActionType.LIST, ActionType.TASK_LIST, ActionType.SETTING});
        return new LayoutItem(list1, list2, list3, list4);
    }

    /**
     * Returns null when every type is already present, so the caller keeps its own layout. Missing
     * types are appended to the end of the second row, and the transformer is marked changed.
     */
    public final LayoutItem addMissingActions(LayoutItem layoutItem) {
        Iterable allTypes = Arrays.asList(ActionType.values());
        ArrayList missingActions = new ArrayList();
        for (Object element : allTypes) {
            ActionType action = (ActionType) element;
            if (layoutItem.findColumn(action) == null) {
                missingActions.add(element);
            }
        }

        if (missingActions.isEmpty()) {
            return null;
        }

        List secondRow = layoutItem.secondRow;
        // Rows that are not ArrayList or LinkedList are copied into a mutable list before addAll.
        if (!(secondRow instanceof ArrayList) && !(secondRow instanceof LinkedList)) {
            secondRow = CollectionsKt.toMutableList(secondRow);
        }
        secondRow.addAll(missingActions);
        MmkvConfigStore.getNativeValue().setNeedShowBottomToolScrollGuide(true);
        return new LayoutItem(layoutItem.firstRow, secondRow, layoutItem.thirdRow, layoutItem.fourthRow);
    }

    public final boolean performLongClick(EditorBarFragment fragment, View view, ActionType actionType) {
        // Returns true only for a type with hasLongPress that has a binder whose canBind accepts;
        // otherwise false.
        ViewHolderBinder binder = actionType.isLongClickable() ? getActionMap().get(actionType) : null;
        boolean allowed = binder != null ? binder.canBind(fragment, view) : false;
        return allowed;
    }

    public final void performAction(EditorBarFragment fragment, View view, ActionType actionType) {
        ViewHolderBinder binder = getActionMap().get(actionType);
        if (binder == null) {
            return;
        }
        binder.bind(fragment, view);
        // The click event is dispatched only after a binder exists and has been bound.
        CrashHandler.INSTANCE.logEvent(LogEvent.TOOLBAR_ACTION_CLICK, actionType);
    }

    public final void saveConfig(LayoutItem item) {
        MmkvConfigStore.getImportValue().setToolLayout(item);
    }

    /**
     * Returns null when MORE is already at MIDDLE and SETTING at OTHER. Otherwise MORE goes to the
     * end of the second row and SETTING to the end of the fourth.
     */
    public final LayoutItem normalizeConfig(LayoutItem layoutItem) {
        ActionType actionType = ActionType.MORE;
        boolean moreInMiddle = isAt(layoutItem, actionType, LayoutItem.Column.MIDDLE);
        ActionType settingType = ActionType.SETTING;
        boolean settingInOther = isAt(layoutItem, settingType, LayoutItem.Column.OTHER);
        if (moreInMiddle && settingInOther) {
            return null;
        }

        List list = layoutItem.firstRow;
        if (!(list instanceof ArrayList) && !(list instanceof LinkedList)) {
            list = CollectionsKt.toMutableList(list);
        }
        List list2 = layoutItem.secondRow;
        if (!(list2 instanceof ArrayList) && !(list2 instanceof LinkedList)) {
            list2 = CollectionsKt.toMutableList(list2);
        }
        List list3 = layoutItem.thirdRow;
        if (!(list3 instanceof ArrayList) && !(list3 instanceof LinkedList)) {
            list3 = CollectionsKt.toMutableList(list3);
        }
        List list4 = layoutItem.fourthRow;
        if (!(list4 instanceof ArrayList) && !(list4 instanceof LinkedList)) {
            list4 = CollectionsKt.toMutableList(list4);
        }

        // List.remove(Object) drops only the first occurrence in each row, so a second copy of
        // MORE or SETTING would remain.
        ActionType remove = ActionType.MORE;
        removeFromAll(list, list2, list3, list4, remove);
        ActionType remove2 = ActionType.SETTING;
        removeFromAll(list, list2, list3, list4, remove2);

        list2.add(remove);
        list4.add(remove2);

        return new LayoutItem(list, list2, list3, list4);
    }

    /**
     * Missing actions are added before normalizing, so a newly added MORE or SETTING still gets
     * moved. If the result fails validation, the default layout is returned instead.
     */
    public final LayoutItem sanitizeConfig(LayoutItem layoutItem) {
        LayoutItem config = layoutItem;

        LayoutItem layoutItem1 = addMissingActions(config);
        if (layoutItem1 != null) {
            config = layoutItem1;
        }

        LayoutItem layoutItem2 = normalizeConfig(config);
        if (layoutItem2 != null) {
            config = layoutItem2;
        }

        if (!isValidConfig(config)) {
            return defaultConfig();
        }
        return config;
    }

    /**
     * Valid only when the total equals the number of all types and nothing repeats. Example: with
     * 30 types, one type twice and another missing gives total 30 and unique 29, so invalid.
     */
    public final boolean isValidConfig(LayoutItem layoutItem) {
        int actionCount = ActionType.values().length;
        int currentCount = layoutItem.getTotalCount();
        if (currentCount != actionCount) {
            return false;
        }
        // If the configuration has the same number of actions
        // but not unique, the configuration is damaged
        if (currentCount != layoutItem.getUniqueCount()) {
            return false;
        }
        // If the unique count of the configuration is more than
        // the number of global actions, the configuration is damaged.
        if (layoutItem.getUniqueCount() > actionCount) {
            return false;
        }
        return true;
    }

    public static final void removeFromAll(List<ActionType> list1, List<ActionType> list2, List<ActionType> list3, List<ActionType> list4, ActionType actionType) {
        list1.remove(actionType);
        list2.remove(actionType);
        list3.remove(actionType);
        list4.remove(actionType);
    }

    /** Whether the layout holds the action in the given row. */
    public static boolean isAt(LayoutItem layoutItem, ActionType actionType, LayoutItem.Column column) {
        Pair<LayoutItem.Column, Integer> place = layoutItem.findColumn(actionType);
        return place != null && place.getFirst() == column;
    }
}
