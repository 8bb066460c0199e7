package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Maps editor modes to their adapters and keeps the four-list LayoutConfig consistent with the
 * full set of EditorMode entries.
 */
public final class ToolbarLayouts {
    public static final Lazy layoutCache;
    public static final ToolbarLayouts INSTANCE = new ToolbarLayouts();

    static {
        // The map is built by buildMap from ItemRegistry on first access, not when the class
        // loads.
        layoutCache = LazyKt.lazy(LazyThreadSafetyMode.NONE, ToolbarLayouts::buildMap);
    }

    public final BaseCardAdapter findItem(EditorMode layout) {
        layout.getClass();

        // Returns null when no registered item produces this mode.
        return this.getMap().get(layout);
    }

    public final Map<EditorMode, BaseCardAdapter> getMap() {
        return (Map) layoutCache.getValue();
    }

    public static final void removeFromAll(
            List<EditorMode> first,
            List<EditorMode> second,
            List<EditorMode> third,
            List<EditorMode> fourth,
            EditorMode item
    ) {
        first.remove(item);
        second.remove(item);
        third.remove(item);
        fourth.remove(item);
    }

    public static final void insertPrioritized(
            List<EditorMode> prioritized,
            List<EditorMode> others,
            EditorMode item
    ) {
        // Up to 4 entries, each item goes to the front of prioritized, so later items come before
        // earlier ones. After that, items go to the end of others. Example: 2 prioritized and 3
        // missing modes puts the first two in front and the third in others.
        if (prioritized.size() < 4) {
            prioritized.add(0, item);
        } else {
            others.add(item);
        }
    }

    // Moves MENU into the third list and TOP_LAYOUT into the fourth one, unless they are already there.
    public final LayoutConfig normalizeLayout(LayoutConfig layout) {
        layout.getClass();

        EditorMode menu = EditorMode.MENU;
        boolean menuAtEnd = layout.getPosition(menu) == LayoutConfig.Position.END;
        EditorMode topLayout = EditorMode.TOP_LAYOUT;
        boolean topLayoutInOther = layout.getPosition(topLayout) == LayoutConfig.Position.OTHER;
        if (menuAtEnd && topLayoutInOther) {
            return null;
        }

        List<EditorMode> items = layout.getFirstList();
        // A list is copied only when it is neither ArrayList nor LinkedList. A list that already
        // is one is mutated in place, changing the caller's layout.
        if (!(items instanceof ArrayList) && !(items instanceof LinkedList)) {
            items = ListUtils.toMutable(items);
        }
        List<EditorMode> consumed = layout.getSecondList();
        if (!(consumed instanceof ArrayList) && !(consumed instanceof LinkedList)) {
            consumed = ListUtils.toMutable(consumed);
        }
        List<EditorMode> filtered = layout.getThirdList();
        if (!(filtered instanceof ArrayList) && !(filtered instanceof LinkedList)) {
            filtered = ListUtils.toMutable(filtered);
        }
        List<EditorMode> seen = layout.getFourthList();
        if (!(seen instanceof ArrayList) && !(seen instanceof LinkedList)) {
            seen = ListUtils.toMutable(seen);
        }

        // Removing both modes from every list first keeps each mode in exactly one list once the
        // adds below run.
        removeFromAll(items, consumed, filtered, seen, menu);
        removeFromAll(items, consumed, filtered, seen, topLayout);
        filtered.add(menu);
        seen.add(topLayout);

        return new LayoutConfig(items, consumed, filtered, seen);
    }

    public final Map<EditorMode, BaseCardAdapter> buildDefaultMap() {
        // Keyed by the mode each item's createFactory returns; if two items return the same mode,
        // the later one in registry order wins.
        EnumMap map = new EnumMap(EditorMode.class);
        Iterator iterator = ItemRegistry.INSTANCE.getItems().iterator();

        while (iterator.hasNext()) {
            BaseCardAdapter item = (BaseCardAdapter) iterator.next();
            map.put(item.createFactory(), item);
        }

        return map;
    }

    public static Map<EditorMode, BaseCardAdapter> buildMap() {
        return INSTANCE.buildDefaultMap();
    }

    public final LayoutConfig currentLayout() {
        // A missing saved layout falls back to the default; either way the result goes through
        // validateLayout.
        LayoutConfig saved = AppSettings.getImportValue().getSavedLayout();
        if (saved == null) {
            saved = this.defaultLayout();
        }

        return this.validateLayout(saved);
    }

    public final LayoutConfig defaultLayout() {
        List<EditorMode> firstRow = CollectionsKt.listOf(new EditorMode[]{EditorMode.NAVIGATION, EditorMode.SAVE, EditorMode.INDICATOR});
        List<EditorMode> secondRow = CollectionsKt.emptyList();
        List<EditorMode> thirdRow = CollectionsKt.listOf(new EditorMode[]{EditorMode.REWARD, EditorMode.FIND, EditorMode.MENU});
        List<EditorMode> fourthRow = CollectionsKt.listOf(new EditorMode[]{EditorMode.TYPESET, EditorMode.TEXT_ALIGNMENT, EditorMode.FONT, EditorMode.THEME, EditorMode.EYE_PROTECTION, EditorMode.HISTORY, EditorMode.OUTLINE, EditorMode.SETTING, EditorMode.EXPLORER, EditorMode.FEEDBACK, EditorMode.SPEECH, EditorMode.SHARE, EditorMode.TOP, EditorMode.BOTTOM, EditorMode.COUNTER, EditorMode.NOTE_BOARD, EditorMode.NOTIFICATION, EditorMode.READ_ONLY_MODE, EditorMode.MARKDOWN_GUIDE, EditorMode.TOP_LAYOUT});

        return new LayoutConfig(firstRow, secondRow, thirdRow, fourthRow);
    }

    public final LayoutConfig validateLayout(LayoutConfig layout) {
        layout.getClass();

        LayoutConfig normalized = layout;
        // Order matters: missing modes are added first, then MENU and TOP_LAYOUT placement is
        // enforced, then the result is checked. A null from either step means "no change".
        LayoutConfig withoutHidden = this.removeHiddenItems(layout);
        if (withoutHidden != null) {
            normalized = withoutHidden;
        }
        LayoutConfig withMenu = this.normalizeLayout(normalized);
        if (withMenu != null) {
            normalized = withMenu;
        }
        if (!this.isValidLayout(normalized)) {
            // The default is returned without going through these steps again, and the stored
            // arrangement is dropped.
            return this.defaultLayout();
        }

        return normalized;
    }

    /**
     * Valid only when getCount equals the number of EditorMode entries and also equals getTotal.
     */
    public final boolean isValidLayout(LayoutConfig layout) {
        layout.getClass();
        int size = EditorMode.getEntries().size();
        if (layout.getCount() != size) {
            return false;
        }
        if (layout.getCount() != layout.getTotal()) {
            return false;
        }
        return layout.getTotal() <= size;
    }

    // Adds every mode the layout lacks; returns null when nothing is missing.
    public final LayoutConfig removeHiddenItems(LayoutConfig layout) {
        List<EditorMode> all = EditorMode.getEntries();
        ArrayList<EditorMode> removed = new ArrayList<>();

        for (EditorMode filtered : all) {
            if (!layout.contains(filtered)) {
                removed.add(filtered);
            }
        }
        if (removed.isEmpty()) {
            return null;
        }

        List<EditorMode> third = layout.getThirdList();
        if (!(third instanceof ArrayList) && !(third instanceof LinkedList)) {
            third = ListUtils.toMutable(third);
        }
        List<EditorMode> second = layout.getSecondList();
        if (!(second instanceof ArrayList) && !(second instanceof LinkedList)) {
            second = ListUtils.toMutable(second);
        }

        Iterator iterator = removed.iterator();

        while (iterator.hasNext()) {
            EditorMode item = (EditorMode) iterator.next();
            insertPrioritized(third, second, item);
        }

        // Flags the settings as dirty whenever a mode was added; the layout itself is not written
        // here.
        AppSettings.getNativeValue().setDirty(true);

        // First and fourth lists pass through unchanged; added modes only go into third or second.
        return new LayoutConfig(layout.getFirstList(), second, third, layout.getFourthList());
    }

    public final void saveLayout(LayoutConfig layout) {
        AppSettings.getImportValue().writeLayout(layout);
    }
}
