package unnamed;

import androidx.lifecycle.Lifecycle;

public final class StoreExtensions {

    public static final StoreEntry addOrGet(Lifecycle lifecycle, LifecycleListener2 o) {
        lifecycle.getClass();
        o.getClass();
        StoreEntry entry;
        // Reuses the entry a StoreEntryHolder keeps, otherwise wraps the listener in a new one.
        if (o instanceof StoreEntryHolder) {
            entry = ((StoreEntryHolder) o).getDelegate2();
            if (entry == null) entry = new StoreEntry(o);
        } else {
            entry = new StoreEntry(o);
        }
        // The entry is added even when it was reused; adding an observer twice has no effect.
        lifecycle.addObserver(entry);
        return entry;
    }

    public static final void removeEntry(Lifecycle lifecycle, StoreEntry o) {
        lifecycle.getClass();
        o.getClass();
        lifecycle.removeObserver(o);
    }

    public static final void removeFor(Lifecycle lifecycle, StoreEntryHolder o) {
        lifecycle.getClass();
        o.getClass();
        StoreEntry entry = o.getDelegate2();
        // Does nothing when the source has no delegate entry.
        if (entry != null) lifecycle.removeObserver(entry);
    }
}
