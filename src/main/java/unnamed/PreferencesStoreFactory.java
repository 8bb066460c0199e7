/*
 * Builds a preference store handle from a file supplier or a store source through StoreFactories,
 * wrapping the result in a StoreAdapter.
 */
package unnamed;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class PreferencesStoreFactory {
    public static final PreferencesStoreFactory INSTANCE = new PreferencesStoreFactory();

    public final StoreHandle<ValueStore> create(CorruptionRecovery<ValueStore> handleCorruption, List<? extends SuspendingStore<ValueStore>> initTasks, WorkScope scope, Function0<? extends File> produceFile) {
        // getClass() on each argument throws NullPointerException on null before any store is
        // built; handleCorruption is not checked.
        initTasks.getClass();
        scope.getClass();
        produceFile.getClass();
        // The file supplier is wrapped in PreferencesFileProvider, so the extension check runs
        // each time the source asks for the file.
        StoreHandle<ValueStore> internalStore = createFromSource(new FileStoreSource<>(PreferencesFormat.INSTANCE, null, new PreferencesFileProvider(produceFile), 2, null), handleCorruption, initTasks, scope);
        return new StoreAdapter(internalStore);
    }

    public final StoreHandle<ValueStore> createFromSource(StoreSource<ValueStore> delegate, CorruptionRecovery<ValueStore> handleCorruption, List<? extends SuspendingStore<ValueStore>> initTasks, WorkScope scope) {
        delegate.getClass();
        initTasks.getClass();
        scope.getClass();
        StoreHandle<ValueStore> internalStore = StoreFactories.INSTANCE.newStore(delegate, handleCorruption, initTasks, scope);
        return new StoreAdapter(internalStore);
    }
}
