package unnamed;

import androidx.lifecycle.Lifecycle;

public final class StoreExtensions {

    public static final StoreEntry addOrGet(Lifecycle $this$addOrGet, LifecycleListener2 o) {
        $this$addOrGet.getClass();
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
        $this$addOrGet.addObserver(entry);
        return entry;
    }

    public static final void removeEntry(Lifecycle $this$removeEntry, StoreEntry o) {
        $this$removeEntry.getClass();
        o.getClass();
        $this$removeEntry.removeObserver(o);
    }

    public static final void removeFor(Lifecycle $this$removeFor, StoreEntryHolder o) {
        $this$removeFor.getClass();
        o.getClass();
        StoreEntry entry = o.getDelegate2();
        // Does nothing when the source has no delegate entry.
        if (entry != null) $this$removeFor.removeObserver(entry);
    }
}
