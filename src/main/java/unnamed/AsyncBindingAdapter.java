package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Interface for async binding in a RecyclerView ViewHolder based on a cache and a loading mechanism.
 *
 * @param <T> The type of the data that is displayed on an item.
 * @param <R> The type of the object that is loaded and used to bind the item.
 * @param <VH> The type of the ViewHolder to bind to.
 */
public interface AsyncBindingAdapter<T, R, VH extends RecyclerView.ViewHolder> extends LoadCallbacks<R> {
    DefaultLoader DEFAULT_LOADER = DefaultLoader.INSTANCE;

    /**
     * Shows a placeholder while the item has no loaded value yet.
     * @param holder The holder to bind to.
     * @param data The data to bind.
     */
    void showPlaceholder(VH holder, T data);

    /**
     * Binds the item before its loaded value is looked up.
     * @param holder The holder to bind.
     * @param data The data to bind.
     */
    void bindLoading(VH holder, T data);

    /**
     * Returns the in-memory cache.
     * @return The cache.
     */
    AsyncCache<T, R> getCache();

    /**
     * Returns the loader.
     * @return The loader. May be null.
     */
    Mapping<T, R> getLoaderFactory();


    /**
     * Binds the item data to the view after loading.
     * @param holder The holder to bind.
     * @param data The data to bind.
     */
    void bindResult(VH holder, T data, R result);

    /**
     * Called when a request for the item has a new value.
     * @param data The data to load.
     * @param request The request to use.
     * @param payload The payload to use.
     */
    void startLoading(T data, LoadRequest<R> request, Object payload);

    /**
     * Binds the payloads of a partial update. Does nothing by default.
     * @param holder The holder to bind to.
     * @param item The item to bind.
     * @param payloads The payloads to bind.
     */
    default void bindPayloads(VH holder, T item, List<Object> payloads) {}

    /**
     * Binds the item, using the cached or loaded value when there is one.
     * @param holder The holder to bind to.
     * @param position The position to bind.
     * @param item The item to bind.
     * @param payloads The payloads to bind.
     */
    default void bindWithPayloads(
            VH holder,
            int position,
            T item,
            List<Object> payloads
    ) {
        // "loader_changed" is the payload that onLoaded passes on. It asks for a rebind with the
        // loaded value.
        boolean isLoaderChanged = payloads.contains("loader_changed");
        // Other payloads go to bindPayloads. A payload list holding only "loader_changed" does
        // not.
        if (payloads.size() > 0 && !(payloads.size() == 1 && isLoaderChanged)) {
            bindPayloads(holder, item, payloads);
        }
        // A full bind happens only for an empty payload list or a loader change. Other partial
        // updates stop after bindPayloads.
        if (payloads.isEmpty() || isLoaderChanged) {
            Object onLoaded = null;
            // On a loader change, bindLoading is skipped so the holder is not reset before the
            // result is bound.
            if (!isLoaderChanged) {
                bindLoading(holder, item);
            }

            LoadRequest<R> request = getCache().get(item);
            if (request == null) {
                // With no cached request, a value the loader factory already has is bound at once,
                // and no request is created.
                Mapping<T, R> loaderFactory = getLoaderFactory();
                if (loaderFactory != null) {
                    onLoaded = loaderFactory.apply(item);
                }
                if (onLoaded != null) {
                    bindResult(holder, item, (R) onLoaded);
                    return;
                }
                // Otherwise a new request is created. It carries the item and this adapter as
                // listener, and is cached so later binds reuse it.
                request = getCache().lookup(item);
                request.setResult(item);
                request.setListener(this);
                getCache().put(item, request);
            }

            onLoaded = request.currentValue();
            if (onLoaded != null) {
                bindResult(holder, item, (R) onLoaded);
            } else {
                showPlaceholder(holder, item);
                LoadRequest.cancelDefault(request, null, 1, null);
            }
        }
    }

    /**
     * Called when the item has been loaded.
     * @param request The request that was used to load the item.
     * @param value The loaded item.
     */
    @Override
    default void onLoaded(LoadRequest<R> request, int status, R value) {
        LoadCallbacks.super.onLoaded(request, status, value);
        // The item stored on the request. Null means there is nothing to rebind.
        Object result = request.getResult();
        if (result == null) {
            return;
        } else {
            Mapping<T, R> loaderFactory = getLoaderFactory();
            if (loaderFactory != null) {
                // Storing the value in the loader factory lets a later bind that finds no cached
                // request use it directly.
                loaderFactory.put((T) result, value);
            }
            // This is the same payload string that bindWithPayloads checks for.
            startLoading((T) result, request, "loader_changed");
        }
    }

    final class DefaultLoader {
        public static final DefaultLoader INSTANCE = new DefaultLoader();
    }
}
