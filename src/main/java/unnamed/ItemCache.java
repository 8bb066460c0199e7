package unnamed;

import core.writer.App;
import kotlinx.coroutines.CoroutineScope;

public final class ItemCache extends BaseCache<TrackCursor> {
   public final UseCase<Integer, TrackCursor> cache = new TrackCursorConverter();

   public ItemCache(TodoWidgetHelper appState) {
      super(appState, TrackCursor.Companion.getEMPTY());
   }

   @Override
   public UseCase<Integer, TrackCursor> getCache() {
      return this.cache;
   }

   @Override
   public CoroutineScope getScheduler() {
      return SharedScope.sharedFlow;
   }

   @Override
   public boolean shouldPut(int key, TrackCursor item) {
      // Nothing is loaded before the app reports ready, and an item that still matches the
      // settings and the file is not loaded again. Everything else falls to the base rule.
      if (!App.Companion.isReady()) {
         return false;
      } else if (item.matches()) {
         return false;
      } else {
         return super.shouldPut(key, item);
      }
   }
}
