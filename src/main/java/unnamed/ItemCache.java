package unnamed;

import core.writer.App;

public final class ItemCache extends BaseCache<TrackCursor> {
   public final Converter4<Integer, TrackCursor> cache = new TrackCursorConverter();

   public ItemCache(TodoWidgetHelper appState) {
      super(appState, TrackCursor.DEFAULT.initialValue());
   }

   @Override
   public Converter4<Integer, TrackCursor> getCache() {
      return this.cache;
   }

   @Override
   public SharedScope getScheduler() {
      return SchedulerProvider.INSTANCE.getScope();
   }

   @Override
   public boolean shouldPut(int key, TrackCursor item) {
      // Nothing is cached before the app reports ready, and empty items are never cached.
      // Everything else falls to the base rule.
      if (!App.Companion.isReady()) {
         return false;
      } else if (item.isEmpty()) {
         return false;
      } else {
         return super.shouldPut(key, item);
      }
   }
}
