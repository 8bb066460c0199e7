/*
 * Defines the loader-management contract with an entry point that builds the implementation from
 * one owner. The owner serves both as the lifecycle source and as the supplier of the view model
 * store.
 */
package unnamed;

import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class LoaderManager {
    /**
     * The type bound makes the owner both kinds of owner, so the cast cannot fail.
     */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> LoaderManager create(T owner) {
        return new LoaderManagerImpl(owner, ((ViewModelStoreOwner)owner).getViewModelStore());
    }

    public abstract void flagForRedelivery();

    public abstract <D> Loader<D> initLoader(int id, Bundle args, LoaderCallbacks<D> callback);

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    /**
     * The manager calls these to create, deliver and reset loaders keyed by id.
     */
    public static interface LoaderCallbacks<D> {
        public Loader<D> onCreateLoader(int id, Bundle args);

        public void onLoadFinished(Loader<D> loader, D data);

        public void onLoaderReset(Loader<D> loader);
    }
}
