/*
 * Binds FileSelection items ordered by a comparator from FileSelection.Companion, loading pages
 * through a NoteBoardPreviewTask and running on the scope from Dispatchers2.instance.
 */
package unnamed;

import core.writer.App;
import kotlinx.coroutines.CoroutineScope;

public final class ListBinder extends IndexedCache<FileSelection> {
   public final UseCase<Integer, FileSelection> pageLoader = new NoteBoardPreviewTask();

   public ListBinder(NoteBoardWidget widget) {
      super(widget, FileSelection.Companion.createComparator());
      widget.getClass();
   }

   @Override
   public UseCase<Integer, FileSelection> createPageLoader() {
      return this.pageLoader;
   }

   @Override
   public CoroutineScope createDispatcher() {
      return Dispatchers2.instance.getScope();
   }

   @Override
   public boolean isSelectable(int position, FileSelection selection) {
      selection.getClass();
      // An item is selectable only while App reports enabled and the selection is not valid; in
      // that case the base class decides.
      return !App.Companion.isEnabled()?false:(selection.isValid()?false:super.isSelectable(position, selection));
   }
}
