package unnamed;

// Callback for changes to ranges of items (inserted/removed/moved/updated).
public interface RecyclerUpdateCallback {
    void onRangeInserted(int index, int count);
    void onRangeRemoved(int index, int count);
    void onRangeUpdated(int index, int count, Object payload);
    /**
     * Unlike the other methods, this takes two positions instead of an index and a count.
     */
    void onRangeChanged(int from, int to);
}
