package unnamed;

/**
 * A widget's content that its list shows as rows.
 */
public abstract class AdapterData implements IndexedItem {

    /**
     * The number of rows the widget's list shows.
     */
    public abstract int getCount();

    /**
     * Row ids are the rows' positions, so they stay only while no row moves; a subclass whose
     * rows never move may say so.
     */
    public boolean hasStableIds() {
        return false;
    }
}
