package unnamed;

import androidx.lifecycle.LiveData;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide registry that creates one LiveData store per connection type when it is first
 * needed, and posts events to that store.
 */
public final class StoreRegistry {
   public static final StoreRegistry INSTANCE = new StoreRegistry();
   public static final ConcurrentHashMap<ConnectionType, LiveData<StoreEvent>> stores = new ConcurrentHashMap<>();

   public final LiveData<StoreEvent> storeFor(ConnectionType connection) {
      // Lookups of an existing store take no lock. The lock and second lookup stop two threads
      // that miss at the same time from each storing a holder, which would let one replace the
      // other.
      LiveData<StoreEvent> existing = stores.get(connection);
      if (existing == null) {
         LiveData<StoreEvent> store;
         synchronized(this) {
            store = stores.get(connection);
            if (store == null) {
               store = new LiveDataHolder<>();
               stores.put(connection, store);
            }
         }

         return store;
      } else {
         return existing;
      }
   }

   public final void post(ConnectionType connection, StoreEvent event) {
      // Posting creates the store if it is absent, so an event sent before anyone observes is
      // still kept in the store.
      ObservableExtKt.postValue(this.storeFor(connection), event);
   }
}
