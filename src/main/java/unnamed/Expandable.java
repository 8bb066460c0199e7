package unnamed;

/**
 * A component that can load more items.
 */
public interface Expandable {
    /**
     * @return True if more items can be loaded.
     */
    boolean hasMoreItems();
}
