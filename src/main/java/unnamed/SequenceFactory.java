package unnamed;

/**
 * Factory for creating sequence wrappers from [ProtoWriter2].
 */
public class SequenceFactory {

    public static final ItemList EMPTY_SHORT = new ItemList();
    public static final SerializableItemList EMPTY_LONG = new SerializableItemList();

    /**
     * Creates a new sequence wrapper.
     * If the source is empty, returns a cached static empty instance.
     *
     * @param source writer to wrap
     */
    public static ItemList createShort(ProtoWriter2 source) {
        // Every empty source yields the same shared instance, so all empty results are the same
        // object.
        if (source.size() < 1) {
            return EMPTY_SHORT;
        }
        return new ItemList(source);
    }

    public static SerializableItemList createLong(ProtoWriter2 source) {
        // Same rule as createShort: every empty source shares EMPTY_LONG.
        if (source.size() < 1) {
            return EMPTY_LONG;
        }
        return new SerializableItemList(source);
    }
}
