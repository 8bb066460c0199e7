/*
 * Returns the view model cached under a key in a ModelStore, or creates one through the factory
 * and stores it. The lookup and the creation for one holder run under a single lock, so concurrent
 * callers asking for one key get the same instance. The static accessors only read the fields.
 */
package unnamed;

import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.SynchronizedObject;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.internal.ViewModelProviders;

public final class ViewModelHolder {
    public final ModelStore store;
    public final androidx.lifecycle.ViewModelProvider.Factory factory;
    public final CreationExtras extras;

    /**
     * Guards the check-then-create sequence in getViewModel, so this holder never creates one key
     * twice at once.
     */
    public final SynchronizedObject lock;

    public ViewModelHolder(ModelStore store, androidx.lifecycle.ViewModelProvider.Factory factory, CreationExtras defaultCreationExtras) {
        store.getClass();
        factory.getClass();
        defaultCreationExtras.getClass();
        this.store = store;
        this.factory = factory;
        this.extras = defaultCreationExtras;
        this.lock = new SynchronizedObject();
    }

    public static ResourceHolder getViewModelWithDefaults(ViewModelHolder viewModelHolder, KClass modelClass, String key, int mask, Object marker) {
        // Bit 2 of mask means key was not supplied, so it is derived from modelClass: mask 2
        // discards the passed key, while mask 0 keeps it.
        if ((mask & 2) != 0) {
            key = ViewModelProviders.INSTANCE.getDefaultKey$lifecycle_viewmodel_release(modelClass);
        }
        return viewModelHolder.getViewModel(modelClass, key);
    }

    public static final CreationExtras getExtras(ViewModelHolder viewModelHolder) {
        return viewModelHolder.extras;
    }

    public static final androidx.lifecycle.ViewModelProvider.Factory getFactory(ViewModelHolder viewModelHolder) {
        return viewModelHolder.factory;
    }

    public static final ModelStore getStore(ViewModelHolder viewModelHolder) {
        return viewModelHolder.store;
    }

    public final <T extends ResourceHolder> T getViewModel(KClass<T> modelClass, String key) {
        T viewModel;
        modelClass.getClass();
        key.getClass();
        // The store read, the factory call and the put all happen inside the lock.
        synchronized (this.lock) {
            T existing = (T) getStore(this).get(key);
            // isInstance is false for null, so both a missing key and a key holding another class
            // take the creation branch, and the new model replaces the old entry.
            if (modelClass.isInstance(existing)) {
                // Only an OnRequeryFactory hears about reused models, and its callback runs before
                // the model is returned.
                if (getFactory(this) instanceof androidx.lifecycle.ViewModelProvider.OnRequeryFactory) {
                    androidx.lifecycle.ViewModelProvider.Factory requeryFactory = getFactory(this);
                    ((androidx.lifecycle.ViewModelProvider.OnRequeryFactory) requeryFactory).onRequery(existing);
                }
                viewModel = existing;
            } else {
                // Copies the default extras so that adding the key leaves the shared defaults
                // untouched for later calls.
                MutableCreationExtras mutableExtras = new MutableCreationExtras(getExtras(this));
                mutableExtras.set(androidx.lifecycle.ViewModelProvider.VIEW_MODEL_KEY, key);
                // The factory runs while the lock is held, so a slow factory blocks other lookups
                // on this holder.
                viewModel = (T) ViewModelLoader.createViewModel(getFactory(this), modelClass, mutableExtras);
                getStore(this).put(key, viewModel);
            }
        }
        return viewModel;
    }
}
