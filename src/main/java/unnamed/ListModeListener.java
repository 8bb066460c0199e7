package unnamed;

/**
 * A files page part told the list's mode when the selection starts, hands over to the paste state
 * or ends.
 */
public interface ListModeListener {
    void onModeChanged(SelectionMode mode);
}
