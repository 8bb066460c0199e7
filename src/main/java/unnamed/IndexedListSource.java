/*
 * Walks a list by index, using each item's decimal index as its label and parsing the label back
 * to fetch the item. Each nextIndex call yields the next index from 0 to size-1, then -1.
 */
package unnamed;

/**
 * Represents a source that iterates over a fixed number of items in a list.
 */
public final class IndexedListSource extends ListSourceBase {
    public final ItemList items;
    public final int size;
    public int index;

    public IndexedListSource(ImageRequestProcessor drawBackgroundOp, ItemList items) {
        super(drawBackgroundOp, items, null, 4, null);
        this.items = items;
        // The size is read once, so later changes to the list are not seen by nextIndex.
        this.size = getItems().size();
        this.index = -1;
    }

    @Override
    public ItemList getItems() {
        return this.items;
    }

    @Override
    public String toLabel(ParameterizedElement element, int i) {
        return String.valueOf(i);
    }

    @Override
    public int nextIndex(ParameterizedElement element) {
        // With size 3, index 2 gives -1; with size 0, the starting index -1 is already >= -1.
        if (this.index >= this.size - 1) {
            return -1;
        }
        this.index++;
        return this.index;
    }

    @Override
    public SerializableBase findItem(String label) {
        // Integer.parseInt throws NumberFormatException for a label that is not a decimal integer.
        return getItems().get(Integer.parseInt(label));
    }
}
