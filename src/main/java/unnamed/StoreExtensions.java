package unnamed;

import androidx.lifecycle.Lifecycle;

public final class StoreExtensions {

    public static final StoreEntry addOrGet(Lifecycle $this$addOrGet, LifecycleListener2 o) {
        $this$addOrGet.getClass();
        o.getClass();
        StoreEntry entry;
        // Reuses an existing entry from a ContentSource delegate, otherwise wraps the listener in
        // a new one.
        if (o instanceof ContentSource) {
            entry = ((ContentSource) o).getDelegate2();
            if (entry == null) entry = new StoreEntry(o);
        } else {
            entry = new StoreEntry(o);
        }
        // The entry is passed to for__4 even when it was reused.
        $this$addOrGet.for__4(entry);
        return entry;
    }

    public static final void removeEntry(Lifecycle $this$removeEntry, StoreEntry o) {
        $this$removeEntry.getClass();
        o.getClass();
        $this$removeEntry.case__3(o);
    }

    public static final void removeFor(Lifecycle $this$removeFor, ContentSource o) {
        $this$removeFor.getClass();
        o.getClass();
        StoreEntry entry = o.getDelegate2();
        // Does nothing when the source has no delegate entry.
        if (entry != null) $this$removeFor.case__3(entry);
    }
}
