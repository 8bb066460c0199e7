package unnamed;

public interface PrioritizedSource<T> {
    SuspendingSource.Factory<T> factory();
    KClassArray<T> type();
    /**
     * Sources that do not override this all share priority 0.
     */
    default int priority() {
        return 0;
    }
}
