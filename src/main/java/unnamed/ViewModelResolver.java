/*
 * Returns view models from a ViewModelStore by key. When the stored entry is missing or of another
 * class, it creates one through the factory instead. All lookups and creations run under one lock.
 * On creation, the factory receives the base extras plus the key, and the new model is stored
 * under that key, replacing any other entry.
 */
package unnamed;

import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.internal.SynchronizedObject;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders;

public final class ViewModelResolver {
    public final ViewModelStore store;
    public final androidx.lifecycle.ViewModelProvider.Factory factory;
    public final CreationExtras extras;
    /**
     * Serializes every get-or-create, so two callers cannot create separate models for the same
     * key.
     */
    public final SynchronizedObject lock;

    public ViewModelResolver(ViewModelStore store, androidx.lifecycle.ViewModelProvider.Factory factory, CreationExtras extras) {
        // The getClass() calls fail fast with NullPointerException on any null argument.
        store.getClass();
        factory.getClass();
        extras.getClass();
        this.store = store;
        this.factory = factory;
        this.extras = extras;
        this.lock = new SynchronizedObject();
    }

    public static CloseableHolder getOrCreateViewModel$default(ViewModelResolver resolver, KClass modelClass, String key, int mask, Object handler) {
        // Bit 2 of the mask means no key was given. Mask 2 swaps in the library's default key for
        // the class, while mask 0 keeps the caller's key; the handler is ignored.
        if ((mask & 2) != 0) {
            key = ViewModelProviders.INSTANCE.getDefaultKey$lifecycle_viewmodel_release(modelClass);
        }
        return resolver.getOrCreateViewModel(modelClass, key);
    }

    public static final CreationExtras getExtras(ViewModelResolver resolver) {
        return resolver.extras;
    }

    public static final androidx.lifecycle.ViewModelProvider.Factory getFactory(ViewModelResolver resolver) {
        return resolver.factory;
    }

    public static final ViewModelStore getStore(ViewModelResolver resolver) {
        return resolver.store;
    }

    public final <T extends CloseableHolder> T getOrCreateViewModel(KClass<T> modelClass, String key) {
        modelClass.getClass();
        key.getClass();
        CloseableHolder viewModel;
        synchronized (this.lock) {
            // The store entry may be null or of another type, and isInstance is false in both
            // cases, which leads to creation.
            viewModel = getStore(this).get(key);
            if (modelClass.isInstance(viewModel)) {
                // An existing model is handed back to an OnRequeryFactory before reuse, so that
                // factory can act on each repeated lookup.
                if (getFactory(this) instanceof androidx.lifecycle.ViewModelProvider.OnRequeryFactory) {
                    androidx.lifecycle.ViewModelProvider.OnRequeryFactory requeryFactory = (androidx.lifecycle.ViewModelProvider.OnRequeryFactory) getFactory(this);
                    viewModel.getClass();
                    requeryFactory.onRequery(viewModel);
                }
                viewModel.getClass();
            } else {
                // The key is added under VIEW_MODEL_KEY so the factory can see which key it is
                // creating for.
                AttributesMap creationExtras = new AttributesMap(getExtras(this));
                creationExtras.set(androidx.lifecycle.ViewModelProvider.VIEW_MODEL_KEY, key);
                viewModel = ViewModelCreator.createViewModel(getFactory(this), modelClass, creationExtras);
                // Storing under the same key replaces any entry of a different class that failed
                // the instance check.
                getStore(this).put(key, viewModel);
            }
        }
        return (T) viewModel;
    }
}
