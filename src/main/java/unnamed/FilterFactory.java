/*
 * Provides shared default filter and sort-order instances, and builds a filter from a selection,
 * reusing the shared empty filter when the selection is empty.
 */
package unnamed;

public class FilterFactory {
   public static final Filter2 emptyFilter = new Filter2();
   public static final ComposedNode defaultSortOrder = new ComposedNode();

   public static Filter2 filterFor(ElementList selectedItems) {
      return selectedItems.size() < 1 ? emptyFilter : new Filter2(selectedItems);
   }
}
