/*
 * Loads a TopLayout from MmkvConfigStore, or builds the default when none is stored, then
 * normalizes it. Items that appear in no list are added to the bottom or overflow list. MENU goes
 * to the end of the bottom list and TOP_LAYOUT to the side list, and a layout that still fails the
 * count and duplicate checks is replaced by the default. Each repair step returns null when
 * nothing needed changing, and normalizeLayout then keeps the layout it already had. A lazily
 * built EnumMap maps each BarPosition to the ItemRenderer module that produced it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ToolbarLayoutHelper2 {
   public static final Lazy itemMapLazy;
   public static final ToolbarLayoutHelper2 INSTANCE = new ToolbarLayoutHelper2();

   static {
      Function0 initializer = ToolbarLayoutHelper2::itemMapInitializer;
      // NONE mode takes no lock, so concurrent first access could build the map more than once.
      itemMapLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
   }

   // The bottom bar takes up to four items; further ones go to the overflow list.
   public static final void addToLists(List<BarPosition> bottomList, List<BarPosition> overflowList, BarPosition item) {
      // Items are inserted at the front: with bottom [REWARD, FIND, MENU], a missing X gives [X,
      // REWARD, FIND, MENU], and the next missing item goes to overflow because the size is now 4.
      if(bottomList.size() < 4) {
         bottomList.add(0, item);
      } else {
         overflowList.add(item);
      }
   }

   public static Map itemMapInitializer() {
      return INSTANCE.createItemMap();
   }

   public static final void removeFromAll(List<BarPosition> topList, List<BarPosition> overflowList, List<BarPosition> bottomList, List<BarPosition> sideList, BarPosition item) {
      // List.remove(Object) drops only the first occurrence, so an item listed twice in one list
      // leaves a copy behind.
      topList.remove(item);
      overflowList.remove(item);
      bottomList.remove(item);
      sideList.remove(item);
   }

   public final Map<BarPosition, ItemRenderer> createItemMap() {
      EnumMap<BarPosition, ItemRenderer> itemMap = new EnumMap<>(BarPosition.class);

      for(ItemRenderer renderer : ModuleRegistry4.INSTANCE.getModules()) {
         // If two renderers return the same BarPosition, the later one replaces the earlier in the
         // map.
         itemMap.put(renderer.createViewModel(), renderer);
      }

      return itemMap;
   }

   public final ItemRenderer getItemById(BarPosition barPosition) {
      // Returns null for a position that no registered module produced.
      return (ItemRenderer)this.getItemMap().get(barPosition);
   }

   public final Map<BarPosition, ItemRenderer> getItemMap() {
      return (Map<BarPosition, ItemRenderer>)itemMapLazy.getValue();
   }

   public final TopLayout loadLayout() {
      TopLayout stored = MmkvConfigStore.getImportValue().getToolbarLayout();
      TopLayout layout = stored;
      if(stored == null) {
         layout = this.createDefaultLayout();
      }

      return this.normalizeLayout(layout);
   }

   public final TopLayout normalizeLayout(TopLayout layout) {
      // Runs before adjustPositions, so MENU or TOP_LAYOUT, if missing, is added first and then
      // moved into place.
      TopLayout withMissing = this.removeUnusedItems(layout);
      if(withMissing != null) {
         layout = withMissing;
      }

      TopLayout adjusted = this.adjustPositions(layout);
      if(adjusted != null) {
         layout = adjusted;
      }

      TopLayout result = layout;
      // Validation checks the repaired layout; on failure the default is returned as is, without
      // being checked or saved.
      if(!this.isLayoutValid(layout)) {
         result = this.createDefaultLayout();
      }

      return result;
   }

   public final void saveLayout(TopLayout layout) {
      // Stores the layout exactly as given; it is normalized again only when loadLayout reads it.
      MmkvConfigStore.getImportValue().setToolbarLayout(layout);
   }

   // Adds every item missing from the layout to the bottom or overflow list.
   public final TopLayout removeUnusedItems(TopLayout layout) {
      Iterable entries = BarPosition.getEntries();
      ArrayList missing = new ArrayList<>();

      for(Object entry : entries) {
         if(!layout.containsItem((BarPosition)entry)) {
            missing.add(entry);
         }
      }

      // Null means every entry is already present, and the new-items flag is left untouched.
      if(missing.isEmpty()) {
         return null;
      }

      List bottomList = layout.getBottomList();
      // An ArrayList or LinkedList is changed in place, which also changes the input layout's
      // list; any other list type is first copied into a mutable list.
      if(!(bottomList instanceof ArrayList) && !(bottomList instanceof LinkedList)) {
         bottomList = CollectionsKt.toMutableList(bottomList);
      }

      List overflowList = layout.getOverflowList();
      if(!(overflowList instanceof ArrayList) && !(overflowList instanceof LinkedList)) {
         overflowList = CollectionsKt.toMutableList(overflowList);
      }

      Iterator iterator = missing.iterator();
      while(iterator.hasNext()) {
         addToLists(bottomList, overflowList, (BarPosition)iterator.next());
      }

      // Set only when at least one entry was missing.
      MmkvConfigStore.getNativeValue().setNewItemsAdded(true);
      // The top and side lists are passed through unchanged from the input layout.
      return new TopLayout(layout.getTopList(), overflowList, bottomList, layout.getSideList());
   }

   // Moves MENU to the end of the bottom list and TOP_LAYOUT to the side list.
   public final TopLayout adjustPositions(TopLayout layout) {
      boolean menuAtEnd = layout.getPosition(BarPosition.MENU) == TopLayout.Position.END;
      boolean topLayoutInOther = layout.getPosition(BarPosition.TOP_LAYOUT) == TopLayout.Position.OTHER;

      // The lists are rebuilt unless both items are already placed; a rebuild moves both items,
      // even if one was already correct.
      if(menuAtEnd && topLayoutInOther) {
         return null;
      }

      List topList = layout.getTopList();
      if(!(topList instanceof ArrayList) && !(topList instanceof LinkedList)) {
         topList = CollectionsKt.toMutableList(topList);
      }

      List overflowList = layout.getOverflowList();
      if(!(overflowList instanceof ArrayList) && !(overflowList instanceof LinkedList)) {
         overflowList = CollectionsKt.toMutableList(overflowList);
      }

      List bottomList = layout.getBottomList();
      if(!(bottomList instanceof ArrayList) && !(bottomList instanceof LinkedList)) {
         bottomList = CollectionsKt.toMutableList(bottomList);
      }

      List sideList = layout.getSideList();
      if(!(sideList instanceof ArrayList) && !(sideList instanceof LinkedList)) {
         sideList = CollectionsKt.toMutableList(sideList);
      }

      // Both items are removed everywhere before being re-added, so each ends up last in its list.
      // For example, bottom [X, REWARD, FIND, SAVE] with MENU in the top list becomes [X, REWARD,
      // FIND, SAVE, MENU], five items, because the four-item limit in addToLists is not applied
      // here.
      removeFromAll(topList, overflowList, bottomList, sideList, BarPosition.MENU);
      removeFromAll(topList, overflowList, bottomList, sideList, BarPosition.TOP_LAYOUT);
      bottomList.add(BarPosition.MENU);
      sideList.add(BarPosition.TOP_LAYOUT);
      return new TopLayout(topList, overflowList, bottomList, sideList);
   }

   public final boolean isLayoutValid(TopLayout layout) {
      // The total must equal the number of entries and no item may repeat. For example, a layout
      // with one item listed twice and another item missing has the right total but one fewer
      // unique item, so it fails the second check.
      int entryCount = BarPosition.getEntries().size();
      if(layout.getItemCount() != entryCount) {
         return false;
      } else if(layout.getItemCount() != layout.getUniqueItemCount()) {
         return false;
      } else if(layout.getUniqueItemCount() > entryCount) {
         return false;
      } else {
         return true;
      }
   }

   public final TopLayout createDefaultLayout() {
      // The default has 3 top items, an empty overflow list, 3 bottom items ending with MENU and
      // 20 side items ending with TOP_LAYOUT, so adjustPositions leaves it unchanged.
      return new TopLayout(Lists.listOf(new BarPosition[]{BarPosition.NAVIGATION, BarPosition.SAVE, BarPosition.INDICATOR}), Lists.emptyList(), Lists.listOf(new BarPosition[]{BarPosition.REWARD, BarPosition.FIND, BarPosition.MENU}), Lists.listOf(new BarPosition[]{BarPosition.TYPESET, BarPosition.TEXT_ALIGNMENT, BarPosition.FONT, BarPosition.THEME, BarPosition.EYE_PROTECTION, BarPosition.HISTORY, BarPosition.OUTLINE, BarPosition.SETTING, BarPosition.EXPLORER, BarPosition.FEEDBACK, BarPosition.SPEECH, BarPosition.SHARE, BarPosition.TOP, BarPosition.BOTTOM, BarPosition.COUNTER, BarPosition.NOTE_BOARD, BarPosition.NOTIFICATION, BarPosition.READ_ONLY_MODE, BarPosition.MARKDOWN_GUIDE, BarPosition.TOP_LAYOUT}));
   }
}
