package unnamed;

/**
 * A widget's content that its list shows as rows.
 */
public abstract class AdapterData implements IndexedItem {

    /**
     * The number of rows the widget's list shows.
     */
    public abstract int getCount();
}
