/*
 * Holds a value that listeners can follow. Adding the first listener loads the initial value and
 * calls onActive, and removing the last listener calls onInactive. setValue stores a changed value
 * under the lock and posts notification of the listeners to the task executor's executor. Listener
 * registration and value updates share one lock.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import kotlin.Unit;

public abstract class ListenableValue<T> {
    public final TaskExecutor taskExecutor;
    public T value;
    public final Context appContext;
    public final Object lock = new Object();
    public final LinkedHashSet<TrackerListener<T>> listeners;

    public ListenableValue(Context context, TaskExecutor taskExecutor) {
        this.listeners = new LinkedHashSet<TrackerListener<T>>();
        this.taskExecutor = (TaskExecutor) Objects.requireNonNull(taskExecutor);
        // Only the application context is stored, so the context passed in is not held.
        Context _appContext = (Context) Objects.requireNonNull(context.getApplicationContext());
        appContext = _appContext;
    }

    public abstract void onActive();

    public abstract void onInactive();

    public abstract T loadInitialValue();

    public final Context getAppContext() {
        return appContext;
    }


    public final T getValue() {
        T current = this.value;
        // With no value held, loadInitialValue is called on every read and its result is not
        // stored.
        return current == null ? this.loadInitialValue() : current;
    }

    public final void setValue(T newValue) {
        Object monitor = lock;
        synchronized (monitor) {
            // While nothing is held, any assignment notifies; otherwise a value equal to the
            // current one is ignored. For example, setting "a" twice notifies once.
            if (this.value == null || !KotlinStubsKt.objectsEqual(this.value, newValue)) {
                this.value = newValue;
                final List<TrackerListener<T>> copy = CollectionUtils4.copyOf(this.listeners);
                // Listeners receive the value that is current when the task runs.
                Executor executor = taskExecutor.getExecutor();
                // Notification runs later on the executor, outside the lock, over the listeners
                // registered at this moment.
                Runnable runnable = () -> notifyListeners(copy, this);
                executor.execute(runnable);
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public final void addListener(TrackerListener<T> listener) {
        Objects.requireNonNull(listener);
        Object monitor = lock;
        synchronized (monitor) {
            // Adding a listener already present returns false, so nothing happens and no callback
            // is made.
            if (this.listeners.add(listener)) {
                if (this.listeners.size() == 1) {
                    // The first listener triggers loading the initial value, a verbose log and
                    // onActive, in that order.
                    value = this.loadInitialValue();
                    Logger2 logger = Logger2.getInstance();
                    String tag = LogTags.tag();
                    String className = this.getClass().getSimpleName();
                    logger.verbose(tag, className + ": initial state = " + this.value);
                    this.onActive();
                }
                T watchedValue = this.value;
                // Each newly added listener gets the current value at once, on the calling thread
                // and while the lock is held.
                listener.onChanged(watchedValue);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void removeListener(TrackerListener<T> listener) {
        Objects.requireNonNull(listener);
        Object monitor = this.lock;
        synchronized (monitor) {
            // onInactive runs only when a listener that was present is removed and this leaves the
            // set empty.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                onInactive();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public static void notifyListeners(List listenersList, ListenableValue self) {
        Iterator iterator = listenersList.iterator();
        while(iterator.hasNext()) {
            TrackerListener listener = (TrackerListener)iterator.next();
            // The value is read per listener, so a setValue that lands mid-loop can give later
            // listeners a newer value.
            Object value = self.value;
            listener.onChanged(value);
        }
    }
}
