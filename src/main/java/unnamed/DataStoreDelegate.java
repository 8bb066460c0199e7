/*
 * Property delegate that builds one preferences DataStore per delegate instance on first access
 * and returns that same instance afterwards. resolve uses double-checked locking on the volatile
 * cachedDataStore, guarded by a private lock object. PreferencesStoreFactory creates the store
 * from the serializer, the migrations computed for the application context, the coroutine scope,
 * and a FileSupplier that resolves the backing file from fileName.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KProperty;

public final class DataStoreDelegate implements ValueResolver<Context, DataStore<ValueStore>> {
    /**
     * volatile so that a store published inside the lock is seen fully built by threads that read
     * it on the unlocked fast path.
     */
    public volatile DataStore<ValueStore> cachedDataStore;

    public final String fileName;

    public final UnaryFunction<Context, List<SuspendingStore<ValueStore>>> migrationsProvider;

    public final CoroutineScope scope;

    public final Object lock;

    public final Serializer<ValueStore> serializer;

    @Override
    public DataStore<ValueStore> resolve(Context thisRef, KProperty<?> property) {
        thisRef.getClass();
        property.getClass();
        DataStore<ValueStore> dataStore = this.cachedDataStore;
        if (dataStore == null) {
            synchronized (this.lock) {
                // Checked again under the lock because another thread may have created the store
                // between the first read and taking the lock. Without this check, two stores could
                // be built.
                if (this.cachedDataStore == null) {
                    // The store and its FileSupplier capture the application context rather than
                    // thisRef.
                    Context applicationContext = thisRef.getApplicationContext();
                    PreferencesStoreFactory preferencesStoreFactory = PreferencesStoreFactory.INSTANCE;
                    Serializer<ValueStore> serializer = this.serializer;
                    UnaryFunction<Context, List<SuspendingStore<ValueStore>>> provider = this.migrationsProvider;
                    applicationContext.getClass();
                    this.cachedDataStore = preferencesStoreFactory
                            .create(serializer, provider.invoke(applicationContext), this.scope, new FileSupplier(applicationContext, this));
                }
                DataStore<ValueStore> dataStore1 = this.cachedDataStore;
                dataStore1.getClass();
                return dataStore1;
            }
        }
        return dataStore;
    }

    public DataStoreDelegate(String fileName, Serializer<ValueStore> serializer, UnaryFunction<? super Context, ? extends List<? extends SuspendingStore<ValueStore>>> migrationsProvider, CoroutineScope scope) {
        fileName.getClass();
        migrationsProvider.getClass();
        scope.getClass();
        this.fileName = fileName;
        this.serializer = serializer;
        this.migrationsProvider = (UnaryFunction<Context, List<SuspendingStore<ValueStore>>>) migrationsProvider;
        this.scope = scope;
        // A private monitor for resolve, so outside code that synchronizes on this delegate cannot
        // block store creation.
        this.lock = new Object();
    }

    /**
     * Static accessor that FileSupplier uses to read fileName at the moment the file is requested.
     */
    public static final String getFileName(DataStoreDelegate dataStoreDelegate) {
        return dataStoreDelegate.fileName;
    }
}
