/*
 * Preference entry that opens a multi-choice dialog for turning each ContentItem except COMMON on
 * or off. onPreferenceSelected collects the items and reads each one's current flag from the
 * shared preferences into a SortedIntArrayMap keyed by list position. It then shows the dialog
 * with those states preset. On confirm, the callback writes each position's checked state back to
 * the matching item and saves the store. The list and the map are filled in the same order, so
 * position i names the same item in the dialog and in both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CommonFormatFilter extends BaseCheckBoxPreferenceFragment {
   /**
    * Holds StringIds.formatFilterTitle, which getPreferenceResId returns.
    */
   public final int maxItems;


   public CommonFormatFilter() {
      this.maxItems = StringIds.formatFilterTitle;
   }

   // Stores each item's checked state; items without a recorded state count as enabled
   public static Unit onPreferenceSelected$lambda$0(List items, AppPreferences2 preferences, SortedIntArrayMap selections) {
      int index = 0;
      Iterator iterator = items.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         int nextIndex = index + 1;
         // Guards against the counter wrapping negative after more than Integer.MAX_VALUE items.
         if(index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         ContentItem contentItem = (ContentItem)item;
         Boolean checked = (Boolean)selections.get(index);
         preferences.setFlagFor(contentItem, checked != null ? checked.booleanValue() : true);
         index = nextIndex;
      }

      // Runs after every flag is applied, so one save covers all the changes from a single
      // confirm.
      MmkvConfigStore.getPreferences().getPreferenceKeyPrefix().save();
      return Unit.INSTANCE;
   }

   @Override
   public int getPreferenceResId() {
      return this.maxItems;
   }

   @Override
   public void onPreferenceSelected() {
      super.onPreferenceSelected();
      Iterable entries = ContentItem.getEntries();
      List filtered = new ArrayList();
      Iterator entryIterator = entries.iterator();

      while(entryIterator.hasNext()) {
         Object entry = entryIterator.next();
         ContentItem contentItem = (ContentItem)entry;
         // COMMON is left out, so it never appears in the dialog and its flag is not touched here.
         if(contentItem != ContentItem.COMMON) {
            filtered.add(entry);
         }
      }

      int index = 0;
      // Starts empty; the loop below fills positions 0 to n-1 with each item's current flag.
      SortedIntArrayMap selections = new SortedIntArrayMap(0, 1, null);
      AppPreferences2 preferences = MmkvConfigStore.getPreferences();
      Iterator itemIterator = filtered.iterator();

      while(itemIterator.hasNext()) {
         Object item = itemIterator.next();
         int nextIndex = index + 1;
         if(index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         // Reads each flag at the moment the dialog opens, so the preset checks reflect the stored
         // values.
         selections.insert(index, preferences.isFlagEnabledFor((ContentItem)item));
         index = nextIndex;
      }

      DialogBuilder dialog = new DialogBuilder(Integer.valueOf(StringIds.formatFilterDialogTitle),
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null,
            -2, 3, null);
      // Built from the inside out: first the multi-choice list with preset states and the save
      // callback, then the positive and negative buttons, then shown on this fragment's activity.
      // The lambda captures the same filtered list, so callback positions line up with the dialog
      // entries.
      DialogBuilder.setNegativeButtonDefaults(
            DialogBuilder.setPositiveButtonDefaults(
                  DialogBuilder.setMultiChoiceDefaults(dialog, filtered, selections, false,
                        (Function1<SortedIntArrayMap, Unit>) selected -> onPreferenceSelected$lambda$0(filtered, preferences, selected),
                        4, null),
                  StringIds.positiveAction, null, 2, null),
            StringIds.negativeAction, null, 2, null).show(this.getActivity());
   }
}
