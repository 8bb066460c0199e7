package unnamed;

import android.util.SparseArray;

import kotlinx.coroutines.CoroutineScope;

/**
 * The items of one widget kind, one per widget id. Each item is loaded by the cache's task in the
 * cache's scope; a new item makes the owner send its widget an update.
 */
public abstract class BaseCache<T extends IndexedItem> implements IndexedProvider<T> {
    public final ItemWidgetProvider<T> owner;
    public final T defaultValue;
    public final SparseArray<ObservableState<T>> states = new SparseArray<>();

    public BaseCache(ItemWidgetProvider<T> owner, T defaultValue) {
        this.owner = owner;
        this.defaultValue = defaultValue;
    }

    /**
     * The task that loads the item of a widget id.
     */
    public abstract UseCase<Integer, T> getCache();

    public abstract CoroutineScope getScheduler();

    /**
     * Whether the item held for the widget id is to be loaded again; subclasses may refuse.
     */
    public boolean shouldPut(int widgetId, T item) {
        return true;
    }

    public final T createDefault() {
        return defaultValue;
    }

    public final Listener getListener() {
        return widgetId -> owner.sendUpdate(widgetId);
    }

    public final synchronized ObservableState<T> getState(int widgetId) {
        ObservableState<T> state = states.get(widgetId);
        if (state == null) {
            state = new ObservableState<>(this, widgetId);
            states.put(widgetId, state);
        }
        return state;
    }

    @Override
    public T get(int widgetId) {
        return getState(widgetId).getValue();
    }

    public final void refreshItem(int widgetId, boolean force) {
        getState(widgetId).load(force);
    }

    /**
     * Default-argument bridge: when mask has the bit of value 2 set, force was omitted and becomes
     * false.
     */
    public static void refreshItem(BaseCache cache, int widgetId, boolean force, int mask, Object marker) {
        if ((mask & 2) != 0) {
            force = false;
        }
        cache.refreshItem(widgetId, force);
    }

    /**
     * Holds item for the widget id as if it had been loaded, and updates the widget.
     */
    public final void createState(int widgetId, T item) {
        getState(widgetId).applyResult(widgetId, item, null);
    }

    public final synchronized void removeWidget(int widgetId) {
        ObservableState<T> state = states.get(widgetId);
        if (state != null) {
            state.cancel();
        }
        states.remove(widgetId);
    }

    public interface Listener {
        void onItemChanged(int widgetId);
    }
}
