/*
 * Callbacks that all default to doing nothing, so implementers override only the events they need;
 * onSelectionChanged still null-checks its selection.
 */
package unnamed;

public interface SelectionListener {

    public default void onShow() {
    }

    public default void onHide() {
    }

    public default void onSelectionChanged(Selection selection, boolean active) {
        selection.getClass();
    }

    public default void onCancel() {
    }

    public default void onRefresh() {
    }
}
