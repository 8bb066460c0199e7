/*
 * Lazily creates and caches one DataStore of UniversalRequest values, persisted in a file named
 * universal_request.pb. The first getDataStore call builds the store with a serializer, a
 * corruption handler that substitutes the serializer's default value, a coroutine scope derived
 * from the dispatcher, and a file supplier that needs a context. Later calls return the cached
 * instance.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import java.io.File;

public final class UniversalRequestDataStore {

	public final ContextHolder5 contextProvider;
	public final TaskDispatcher2 scopeProvider;
	public DataStore<UniversalRequest> cachedStore;

	public UniversalRequestDataStore(ContextHolder5 contextProvider, TaskDispatcher2 scopeProvider) {
		contextProvider.getClass();
		scopeProvider.getClass();
		this.contextProvider = contextProvider;
		this.scopeProvider = scopeProvider;
	}

	public final DataStore<UniversalRequest> getDataStore() {
		DataStore<UniversalRequest> store;
		// The null check and the creation run under the same monitor, so concurrent first calls
		// create only one store.
		synchronized (this) {
			DataStore<UniversalRequest> cached = this.cachedStore;
			if (cached == null) {
				store = this.createDataStore();
				this.cachedStore = store;
				return store;
			}

			store = cached;
		}

		return store;
	}

	public final DataStore<UniversalRequest> createDataStore() {
		return DataStoreFactory.create$default(DataStoreFactory.INSTANCE,
				new UniversalRequestSerializer(),
				new ReplaceFileCorruptionHandler<UniversalRequest>(UniversalRequestDataStore::handleCorruption),
				null,
				CoroutineScopes.fromContext(scopeProvider.plus(ProviderFactory2.create(null, 1, null))),
				() -> getFile(this), 4, null);
	}

	/**
	 * Replaces a corrupt file's contents with the serializer's default value instead of
	 * propagating the exception.
	 */
	public static UniversalRequest handleCorruption(CorruptionException cause) {
		cause.getClass();
		UniversalRequestSerializer serializer = new UniversalRequestSerializer();
		return serializer.getDefaultValue();
	}

	/**
	 * A missing context or file goes to Errors3.fail, so null is returned only if that call
	 * returns.
	 */
	public static File getFile(UniversalRequestDataStore dataStore) {
		Context context = dataStore.contextProvider.getContext();
		if (context != null) {
			File file = DatastoreFiles.getDatastoreFile(context, "universal_request.pb");
			if (file != null) {
				return file;
			}
		}

		Errors3.fail("UniversalRequestDataStore: ApplicationContext not initialized");
		return null;
	}
}
