/*
 * An IndexedCache of UpdateResult items that loads pages through one HistoryPageLoader and runs on
 * the scope from AppScopeHolder. canAdd refuses items while App is not ready or when an item is
 * excluded, and otherwise defers to the parent rule.
 */
package unnamed;

import core.writer.App;
import kotlinx.coroutines.CoroutineScope;

public final class HistoryAdapter extends IndexedCache<UpdateResult> {
   public final UseCase<Integer, UpdateResult> cache;

   public HistoryAdapter(TodoWidgetFileStore dao) {
      super(dao, UpdateResult.Companion.defaultKey());
      // Created once, so createPageLoader returns the same loader on every call.
      this.cache = new HistoryPageLoader();
   }

   @Override
   public UseCase<Integer, UpdateResult> createPageLoader() {
      return this.cache;
   }

   @Override
   public CoroutineScope createDispatcher() {
      return AppScopeHolder.instance.getScope();
   }

   @Override
   public boolean canAdd(int page, UpdateResult item) {
      if (!App.Companion.isReady()) {
         return false;
      } else if (item.isExcluded()) {
         return false;
      } else {
         return super.canAdd(page, item);
      }
   }
}
