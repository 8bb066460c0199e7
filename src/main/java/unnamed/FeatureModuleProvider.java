/*
 * Supplies the fragment's item list. Each call builds a new list of five items in a fixed order,
 * with FileImportPreference first and ShareFileAction last.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FeatureModuleProvider extends ItemListFragment {
   @Override
   public List<Item2> createItemDecorations() {
      List<Item2> items = new ArrayList<>();
      items.add(new FileImportPreference());
      items.add(new SecondItem());
      items.add(new MoveFileAction());
      items.add(new FileActionHandler());
      items.add(new ShareFileAction());
      return items;
   }
}
