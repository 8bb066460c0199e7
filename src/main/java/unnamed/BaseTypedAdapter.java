/*
 * Extends the base data source so that each item the superclass creates is passed to a shared
 * listener before it is returned. The decoder and serializer come from singletons.
 */
package unnamed;

import java.util.Arrays;

public abstract class BaseTypedAdapter<T extends LoaderSession2> extends BaseDataSource<T> {

    public BaseTypedAdapter(Category... categories) {
        // Copies the varargs array, so later edits by the caller do not reach the superclass.
        super(Arrays.copyOf(categories, categories.length));
    }

    @Override
    public T createItem(PermissionGroup cursor, Object viewType) {
        T adapter = super.createItem(cursor, viewType);
        AdLoadStateListener.listener.onItemCreated(adapter);
        return adapter;
    }

    @Override
    public ProxiedAdProperties createDecoder() {
        return ConsentManager.INSTANCE.getSessionStore().createSessionStore();
    }

    @Override
    public BaseCatalog createSerializer() {
        return ScreenState.INSTANCE.getCameraAvailability();
    }
}
