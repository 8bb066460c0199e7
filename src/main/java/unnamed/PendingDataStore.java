/*
 * Wraps another Provider5 and buffers writes until both start() and attach() have run, then
 * attaches the delegate, replays the buffered writes and forwards later ones directly. Keyed
 * writes from putValue, putAll and putAllWithKey share one map, so a later write with the same key
 * replaces an earlier one, while putEntry calls queue in a list in call order. tryFlush, reached
 * from start and attach in either order, does the hand-over once under the object lock. getState
 * is never buffered.
 */
package unnamed;

import android.app.Application;

import core.kit.CoreApp;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PendingDataStore extends Provider5<AttributeVisitor> {


    public final Provider5<AttributeVisitor> delegate;
    /**
     * Both buffers are created on first use; the flush methods check isInitialized so an unused
     * buffer is not created just to be found empty.
     */
    public final Lazy<ConcurrentHashMap<String, ValueProvider4>> pendingMap;
    public final Lazy<CopyOnWriteArrayList<Pair3<String, AttributeVisitor>>> pendingList;
    /**
     * started and attached are the two preconditions for flushing; ready turns true only after the
     * buffers are drained, and being volatile lets writers skip the lock once it is set.
     */
    public volatile boolean started;
    public volatile boolean attached;

    public volatile boolean ready;


    public PendingDataStore(Provider5<AttributeVisitor> provider5) {
        super(Objects.requireNonNull(provider5).getName());
        this.delegate = provider5;
        this.pendingMap = LazyFactory.create(PendingDataStore::newMap);
        this.pendingList = LazyFactory.create(PendingDataStore::newList);
    }


    public static ConcurrentHashMap newMap() {
        return new ConcurrentHashMap();
    }

    public static CopyOnWriteArrayList newList() {
        return new CopyOnWriteArrayList();
    }


    @Override
    public void putEntry(String key, AttributeVisitor value) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);

        // The unlocked read avoids locking once ready; the re-check under the lock stops a write
        // from being buffered after tryFlush has drained the buffers, where it would never be
        // replayed.
        if (!this.ready) {
            synchronized (this) {
                if (!this.ready) {
                    this.getPendingList().add(Pairs.of(key, value));
                    return;
                }
            }
        }
        this.delegate.putEntry(key, value);

    }

    public final CopyOnWriteArrayList<Pair3<String, AttributeVisitor>> getPendingList() {
        return this.pendingList.getValue();
    }

    public final synchronized void flushList() {
        // Replays queued entries in the order they were added, then empties the list.
        if (this.pendingList.isInitialized() && !this.getPendingList().isEmpty()) {
            Iterator<Pair3<String, AttributeVisitor>> iterator = this.getPendingList().iterator();
            while (iterator.hasNext()) {
                Pair3<String, AttributeVisitor> pair = iterator.next();
                delegate.putEntry(pair.getFirstValue(), pair.getSecond());
            }
            getPendingList().clear();
        }
    }

    @Override
    public void putAll(List<? extends ValueProvider4> list) {
        Objects.requireNonNull(list);
        if (!this.ready) {
            synchronized (this) {
                if (!this.ready) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ValueProvider4 provider4 = (ValueProvider4) iterator.next();
                        // Entries are keyed by getKey, so duplicates within the list keep the last
                        // one.
                        this.getPendingMap().put(provider4.getKey(), provider4);
                    }
                    return;
                }
            }
        }
        this.delegate.putAll(list);
    }

    public final synchronized void flushMap() {
        if (this.pendingMap.isInitialized() && !this.getPendingMap().isEmpty()) {
            // Copies the values out before clearing, so the delegate receives a list that does not
            // depend on the map.
            List list = CollectionUtils4.toList(this.getPendingMap().values());
            this.getPendingMap().clear();
            this.delegate.putAll(list);
        }
    }

    public final void start() {
        this.started = true;
        this.tryFlush();
    }

    @Override
    public void putValue(String key, Object value) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        if (!this.ready) {
            synchronized (this) {
                if (!this.ready) {
                    this.getPendingMap().put(key, new ValueHolder(key, value));
                    return;
                }
            }
        }
        this.delegate.putValue(key, value);
    }


    @Override
    public void putAllWithKey(ValueProvider4 provider4, List<? extends ValueProvider4> list) {
        Objects.requireNonNull(provider4);
        Objects.requireNonNull(list);
        if (!this.ready) {
            synchronized (this) {
                if (!this.ready) {
                    this.getPendingMap().put(provider4.getKey(), provider4);
                    Iterator iterator = list.iterator();

                    while (iterator.hasNext()) {
                        ValueProvider4 provider41 = (ValueProvider4) iterator.next();
                        this.getPendingMap().put(provider41.getKey(), provider41);
                    }
                    return;
                }
            }
        }
        this.delegate.putAllWithKey(provider4, list);

    }


    @Override
    public AttributeVisitor getState() {
        return delegate.getState();
    }

    public final Map<String, ValueProvider4> getPendingMap() {
        return pendingMap.getValue();
    }




    public final void tryFlush() {
        if (this.ready || !this.started || !this.attached) {
            return;
        }

        synchronized (this) {
            // Attaching first means replayed writes reach an attached delegate; map entries go
            // before list entries whatever the call order; ready is set last, so writers arriving
            // mid-flush wait on the lock instead of reaching the delegate early.
            if (!this.ready && this.started && this.attached) {
                // The delegate is attached to the CoreApp instance, not to the Application passed
                // to attach.
                this.delegate.attach(CoreApp.Companion.getInstance());
                this.flushMap();
                this.flushList();
                this.ready = true;
            }
        }
    }

    @Override
    public void attach(Application application) {
        Objects.requireNonNull(application);
        super.attach(application);
        this.attached = true;
        this.tryFlush();
    }


}
