/*
 * Drives the editor toolbar: a layout of four rows of ActionType values and the binders that run
 * each action. loadConfig reads the stored layout, or the default when none is stored, and always
 * passes it through sanitizeConfig. That step appends missing actions to the second row, moves
 * MORE and SETTING unless both already sit in the expected columns, and swaps in the default when
 * the result has the wrong count or duplicates. Click handling looks binders up in an EnumMap
 * built lazily from the binder registry.
 */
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

public final class ToolbarActions {
    public static final ToolbarActions INSTANCE = new ToolbarActions();

    // Binders keyed by action, built on first access
    public static final Lazy actionMap$delegate =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, ToolbarActions::getDefaultActionMap);

    /**
     * Initializer of the lazy delegate, which uses mode NONE, so there is no locking and two
     * threads touching it first could each build a map.
     */
    public static Map getDefaultActionMap() {
        return INSTANCE.buildActionMap();
    }

    public final ViewHolderBinder getAction(ActionType actionType) {
        return getActionMap().get(actionType);
    }

    /**
     * Keyed by each binder's getBinding(); if two binders report the same action, the later one in
     * registry order replaces the earlier, and actions with no binder have no entry.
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

    public final LayoutItem loadConfig() {
        // The default layout also goes through sanitizeConfig, so both paths end with the same
        // checks.
        LayoutItem config = MmkvConfigStore.getImportValue().getToolLayout();
        if (config == null) {
            config = defaultConfig();
        }
        return sanitizeConfig(config);
    }

    /**
     * Twenty-eight entries across four rows, with MORE last in the second row and SETTING last in
     * the fourth.
     */
    public final LayoutItem defaultConfig() {
        List firstRow = CollectionsKt.listOf(new ActionType[]{ActionType.PARAGRAPH_START, ActionType.UNDO});
        List secondRow = CollectionsKt.listOf(new ActionType[]{ActionType.DATE, ActionType.IMAGE, ActionType.SPEAK, ActionType.COPY_PARAGRAPH, ActionType.CUT, ActionType.PASTE, ActionType.COMPOSE, ActionType.HEADER, ActionType.BOLD, ActionType.ITALIC, ActionType.STRIKETHROUGH, ActionType.THEMATIC_BREAK, ActionType.MORE});
        List thirdRow = CollectionsKt.listOf(new ActionType[]{ActionType.REDO, ActionType.PARAGRAPH_END});
        List fourthRow = CollectionsKt.listOf(new ActionType[]{ActionType.UPWARD, ActionType.DOWNWARD, ActionType.LEFTWARD, ActionType.RIGHTWARD, ActionType.DELETE_PARAGRAPH, ActionType.MOVE_PARAGRAPH_UPWARD, ActionType.MOVE_PARAGRAPH_DOWNWARD, ActionType.CLEAR, ActionType.LIST, ActionType.TASK_LIST, ActionType.SETTING});
        return new LayoutItem(firstRow, secondRow, thirdRow, fourthRow);
    }

    public final LayoutItem addMissingActions(LayoutItem layoutItem) {
        // Actions are checked in declaration order and appended in that order; a null return means
        // nothing was missing and the layout is left as is.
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
        // Lists that are not ArrayList or LinkedList are copied so add works; an ArrayList or
        // LinkedList is changed in place, which also alters the passed layout.
        if (!(secondRow instanceof ArrayList) && !(secondRow instanceof LinkedList)) {
            secondRow = CollectionsKt.toMutableList(secondRow);
        }
        secondRow.addAll(missingActions);
        // Setting this flag means the scroll guide for the bottom toolbar is to be shown, since
        // new actions were appended.
        MmkvConfigStore.getNativeValue().setNeedShowBottomToolScrollGuide(true);
        return new LayoutItem(layoutItem.firstRow, secondRow, layoutItem.thirdRow, layoutItem.fourthRow);
    }

    public final boolean performLongClick(EditorBarFragment fragment, View view, ActionType actionType) {
        // Actions that are not long-clickable, or have no binder, report false.
        ViewHolderBinder binder = actionType.isLongClickable() ? getActionMap().get(actionType) : null;
        return binder != null ? binder.canBind(fragment, view) : false;
    }

    public final void performAction(EditorBarFragment fragment, View view, ActionType actionType) {
        ViewHolderBinder binder = getActionMap().get(actionType);
        // With no binder the action does nothing and no event is logged.
        if (binder == null) {
            return;
        }
        binder.bind(fragment, view);
        CrashHandler.INSTANCE.logEvent(LogEvent.TOOLBAR_ACTION_CLICK, actionType);
    }

    public final void saveConfig(LayoutItem item) {
        // Stored exactly as given; the checks run only when the layout is loaded again.
        MmkvConfigStore.getImportValue().setToolLayout(item);
    }

    public final LayoutItem normalizeConfig(LayoutItem layoutItem) {
        // Returns null (no change) only when MORE is already in the MIDDLE column and SETTING in
        // the OTHER column; otherwise both are moved to the end of the second and fourth rows.
        boolean moreInMiddle = isAt(layoutItem, ActionType.MORE, LayoutItem.Column.MIDDLE);
        boolean settingInOther = isAt(layoutItem, ActionType.SETTING, LayoutItem.Column.OTHER);
        if (moreInMiddle && settingInOther) {
            return null;
        }

        List firstRow = layoutItem.firstRow;
        if (!(firstRow instanceof ArrayList) && !(firstRow instanceof LinkedList)) {
            firstRow = CollectionsKt.toMutableList(firstRow);
        }
        List secondRow = layoutItem.secondRow;
        if (!(secondRow instanceof ArrayList) && !(secondRow instanceof LinkedList)) {
            secondRow = CollectionsKt.toMutableList(secondRow);
        }
        List thirdRow = layoutItem.thirdRow;
        if (!(thirdRow instanceof ArrayList) && !(thirdRow instanceof LinkedList)) {
            thirdRow = CollectionsKt.toMutableList(thirdRow);
        }
        List fourthRow = layoutItem.fourthRow;
        if (!(fourthRow instanceof ArrayList) && !(fourthRow instanceof LinkedList)) {
            fourthRow = CollectionsKt.toMutableList(fourthRow);
        }

        ActionType more = ActionType.MORE;
        // Removing before adding keeps each of the two actions from appearing twice once appended.
        removeFromAll(firstRow, secondRow, thirdRow, fourthRow, more);
        ActionType setting = ActionType.SETTING;
        removeFromAll(firstRow, secondRow, thirdRow, fourthRow, setting);

        secondRow.add(more);
        fourthRow.add(setting);

        return new LayoutItem(firstRow, secondRow, thirdRow, fourthRow);
    }

    public final LayoutItem sanitizeConfig(LayoutItem layoutItem) {
        LayoutItem config = layoutItem;

        LayoutItem withMissing = addMissingActions(config);
        if (withMissing != null) {
            config = withMissing;
        }

        LayoutItem normalized = normalizeConfig(config);
        if (normalized != null) {
            config = normalized;
        }

        // An invalid result is replaced by the default, not repaired further.
        if (!isValidConfig(config)) {
            return defaultConfig();
        }
        return config;
    }

    public final boolean isValidConfig(LayoutItem layoutItem) {
        int actionCount = ActionType.values().length;
        int currentCount = layoutItem.getTotalCount();
        // For example, a stored layout that lists one action twice ends with one entry more than
        // there are actions and fails here.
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

    public static final void removeFromAll(List<ActionType> firstRow, List<ActionType> secondRow, List<ActionType> thirdRow, List<ActionType> fourthRow, ActionType actionType) {
        // List.remove(Object) drops only the first match, so a duplicated action keeps its other
        // copy and isValidConfig then rejects the layout.
        firstRow.remove(actionType);
        secondRow.remove(actionType);
        thirdRow.remove(actionType);
        fourthRow.remove(actionType);
    }

    /** Whether the layout holds the action in the given row. */
    public static boolean isAt(LayoutItem layoutItem, ActionType actionType, LayoutItem.Column column) {
        // findColumn yields null when the action is in no row, which reads as false here.
        Pair<LayoutItem.Column, Integer> place = layoutItem.findColumn(actionType);
        return place != null && place.getFirst() == column;
    }
}
