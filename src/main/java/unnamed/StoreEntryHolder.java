package unnamed;

/**
 * A lifecycle listener that keeps the entry it was added with, so that it is added once and can be
 * removed again.
 */
public interface StoreEntryHolder extends LifecycleListener2 {
    StoreEntry getDelegate2();
}
