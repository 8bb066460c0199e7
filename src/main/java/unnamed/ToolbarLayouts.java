/*
 * Builds, repairs and stores how toolbar items are spread across the four lists of a TopLayout,
 * and maps each BarPosition to its registered ListItemViewFactory. currentLayout reads the stored
 * layout or the built-in default. validateLayout then adds missing positions and moves MENU and
 * TOP_LAYOUT to their fixed lists, falling back to the default when counts fail. The position map
 * is built once, lazily, from ItemRegistry.
 */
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
 * Maps editor modes to their adapters and keeps the four-list TopLayout consistent with the
 * full set of BarPosition entries.
 */
public final class ToolbarLayouts {
    public static final Lazy layoutCache;
    public static final ToolbarLayouts INSTANCE = new ToolbarLayouts();

    static {
        // NONE mode does no locking, so the first read of the map is not guarded against other
        // threads; buildMap runs only then, after INSTANCE is set.
        layoutCache = LazyKt.lazy(LazyThreadSafetyMode.NONE, ToolbarLayouts::buildMap);
    }

    public final ListItemViewFactory findItem(BarPosition layout) {
        layout.getClass();

        // Returns null for a position that no registered factory produced.
        return this.getMap().get(layout);
    }

    public final Map<BarPosition, ListItemViewFactory> getMap() {
        return (Map) layoutCache.getValue();
    }

    public static final void removeFromAll(
            List<BarPosition> first,
            List<BarPosition> second,
            List<BarPosition> third,
            List<BarPosition> fourth,
            BarPosition item
    ) {
        first.remove(item);
        second.remove(item);
        third.remove(item);
        fourth.remove(item);
    }

    public static final void insertPrioritized(
            List<BarPosition> prioritized,
            List<BarPosition> others,
            BarPosition item
    ) {
        // Fills prioritized from the front up to four entries, e.g. a list of 3 takes the item at
        // index 0, while a list already holding 4 sends it to the end of others.
        if (prioritized.size() < 4) {
            prioritized.add(0, item);
        } else {
            others.add(item);
        }
    }

    // Moves MENU into the third list and TOP_LAYOUT into the fourth one, unless they are already there.
    public final TopLayout normalizeLayout(TopLayout layout) {
        layout.getClass();

        BarPosition menu = BarPosition.MENU;
        boolean menuAtEnd = layout.getPosition(menu) == TopLayout.Position.END;
        BarPosition topLayout = BarPosition.TOP_LAYOUT;
        boolean topLayoutInOther = layout.getPosition(topLayout) == TopLayout.Position.OTHER;
        // When MENU already reports END and TOP_LAYOUT reports OTHER, nothing changes, and null
        // tells the caller to keep its layout.
        if (menuAtEnd && topLayoutInOther) {
            return null;
        }

        List<BarPosition> items = layout.getTopList();
        // Lists that are not ArrayList or LinkedList, such as the fixed-size ones from
        // defaultLayout, are copied because items are removed and added next; an ArrayList or
        // LinkedList is edited in place.
        if (!(items instanceof ArrayList) && !(items instanceof LinkedList)) {
            items = CollectionsKt.toMutableList(items);
        }
        List<BarPosition> consumed = layout.getOverflowList();
        if (!(consumed instanceof ArrayList) && !(consumed instanceof LinkedList)) {
            consumed = CollectionsKt.toMutableList(consumed);
        }
        List<BarPosition> filtered = layout.getBottomList();
        if (!(filtered instanceof ArrayList) && !(filtered instanceof LinkedList)) {
            filtered = CollectionsKt.toMutableList(filtered);
        }
        List<BarPosition> seen = layout.getSideList();
        if (!(seen instanceof ArrayList) && !(seen instanceof LinkedList)) {
            seen = CollectionsKt.toMutableList(seen);
        }

        // Each list loses its first occurrence of MENU and TOP_LAYOUT before they are appended to
        // the bottom and side lists.
        removeFromAll(items, consumed, filtered, seen, menu);
        removeFromAll(items, consumed, filtered, seen, topLayout);
        filtered.add(menu);
        seen.add(topLayout);

        return new TopLayout(items, consumed, filtered, seen);
    }

    public final Map<BarPosition, ListItemViewFactory> buildDefaultMap() {
        EnumMap map = new EnumMap(BarPosition.class);
        Iterator iterator = ItemRegistry.INSTANCE.getItems().iterator();

        while (iterator.hasNext()) {
            ListItemViewFactory item = (ListItemViewFactory) iterator.next();
            // A later registry item whose createFactory returns a position already used replaces
            // the earlier mapping.
            map.put(item.createFactory(), item);
        }

        return map;
    }

    public static Map<BarPosition, ListItemViewFactory> buildMap() {
        return INSTANCE.buildDefaultMap();
    }

    public final TopLayout currentLayout() {
        // A stored layout is validated just like the default, while saveLayout writes without
        // validating.
        TopLayout saved = MmkvConfigStore.getImportValue().getTopLayout();
        if (saved == null) {
            saved = this.defaultLayout();
        }

        return this.validateLayout(saved);
    }

    public final TopLayout defaultLayout() {
        List<BarPosition> firstRow = CollectionsKt.listOf(new BarPosition[]{BarPosition.NAVIGATION, BarPosition.SAVE, BarPosition.INDICATOR});
        List<BarPosition> secondRow = CollectionsKt.emptyList();
        List<BarPosition> thirdRow = CollectionsKt.listOf(new BarPosition[]{BarPosition.REWARD, BarPosition.FIND, BarPosition.MENU});
        List<BarPosition> fourthRow = CollectionsKt.listOf(new BarPosition[]{BarPosition.TYPESET, BarPosition.TEXT_ALIGNMENT, BarPosition.FONT, BarPosition.THEME, BarPosition.EYE_PROTECTION, BarPosition.HISTORY, BarPosition.OUTLINE, BarPosition.SETTING, BarPosition.EXPLORER, BarPosition.FEEDBACK, BarPosition.SPEECH, BarPosition.SHARE, BarPosition.TOP, BarPosition.BOTTOM, BarPosition.COUNTER, BarPosition.NOTE_BOARD, BarPosition.NOTIFICATION, BarPosition.READ_ONLY_MODE, BarPosition.MARKDOWN_GUIDE, BarPosition.TOP_LAYOUT});

        return new TopLayout(firstRow, secondRow, thirdRow, fourthRow);
    }

    public final TopLayout validateLayout(TopLayout layout) {
        layout.getClass();

        // Missing positions are added first so the count check can pass, then normalizeLayout
        // places MENU and TOP_LAYOUT; a null from either step means no change, so the previous
        // layout is kept.
        TopLayout normalized = layout;
        TopLayout withoutHidden = this.removeHiddenItems(layout);
        if (withoutHidden != null) {
            normalized = withoutHidden;
        }
        TopLayout withMenu = this.normalizeLayout(normalized);
        if (withMenu != null) {
            normalized = withMenu;
        }
        if (!this.isValidLayout(normalized)) {
            // The default is returned unchecked; it holds 26 positions across its lists.
            return this.defaultLayout();
        }

        return normalized;
    }

    /**
     * Valid only when getCount equals the number of BarPosition entries and also equals getTotal.
     */
    public final boolean isValidLayout(TopLayout layout) {
        layout.getClass();
        int size = BarPosition.getEntries().size();
        if (layout.getItemCount() != size) {
            return false;
        }
        if (layout.getItemCount() != layout.getUniqueItemCount()) {
            return false;
        }
        return layout.getUniqueItemCount() <= size;
    }

    // Adds every mode the layout lacks; returns null when nothing is missing.
    public final TopLayout removeHiddenItems(TopLayout layout) {
        List<BarPosition> all = BarPosition.getEntries();
        ArrayList<BarPosition> removed = new ArrayList<>();

        for (BarPosition filtered : all) {
            if (!layout.containsItem(filtered)) {
                removed.add(filtered);
            }
        }
        if (removed.isEmpty()) {
            return null;
        }

        // Only the bottom and overflow lists receive additions, so only they are copied; the top
        // and side lists pass through unchanged.
        List<BarPosition> third = layout.getBottomList();
        if (!(third instanceof ArrayList) && !(third instanceof LinkedList)) {
            third = CollectionsKt.toMutableList(third);
        }
        List<BarPosition> second = layout.getOverflowList();
        if (!(second instanceof ArrayList) && !(second instanceof LinkedList)) {
            second = CollectionsKt.toMutableList(second);
        }

        Iterator iterator = removed.iterator();

        while (iterator.hasNext()) {
            BarPosition item = (BarPosition) iterator.next();
            // Positions are added in entry order. With three missing and a bottom list of 2, the
            // first goes to index 0, the second to index 0 ahead of it, and the third to the end
            // of the overflow list.
            insertPrioritized(third, second, item);
        }

        // The scroll guide flag is set whenever any position was added.
        MmkvConfigStore.getNativeValue().setNeedShowTopToolScrollGuide(true);

        return new TopLayout(layout.getTopList(), second, third, layout.getSideList());
    }

    public final void saveLayout(TopLayout layout) {
        MmkvConfigStore.getImportValue().setTopLayout(layout);
    }
}
