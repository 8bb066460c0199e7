package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazySet<T> implements Provider8<Set<T>> {
    public volatile Set<T> instance;
    public volatile Set<Provider8<T>> pending;

    // Moves the values of all pending providers into the resolved set.
    public final synchronized void resolve() {
        for (Provider8<T> provider8 : this.pending) {
            Set<T> set = this.instance;
            set.add(provider8.get());
        }
        this.pending = null;
    }

    public LazySet(Collection<Provider8<T>> collection) {
        this.instance = null;
        this.pending = Collections.newSetFromMap(new ConcurrentHashMap());
        this.pending.addAll(collection);
    }

    public synchronized void addSupplier(Provider8<T> provider8) {
        if (this.instance == null) {
            Set<Provider8<T>> set = this.pending;
            set.add(provider8);
            return;
        }
        Set<T> set2 = this.instance;
        set2.add(provider8.get());
    }

    @Override
    public Set<T> get() {
        // pending turns null only once every provider is resolved, so a caller that sees a set
        // still being filled waits on the lock.
        if (this.pending != null) {
            synchronized (this) {
                if (this.instance == null) {
                    this.instance = Collections.newSetFromMap(new ConcurrentHashMap());
                    resolve();
                }
            }
        }
        Set<T> set = this.instance;
        Set<T> unmodifiableSet = Collections.unmodifiableSet(set);
        return unmodifiableSet;
    }

    public static LazySet<?> fromCollection(Collection<Provider8<?>> collection) {
        Collection providers = collection;
        return new LazySet<>(providers);
    }
}
