package unnamed;

/**
 * A page part told that the action item of its toolbar's more popup was chosen.
 */
public interface ActionItemListener {
    void onActionItemSelected();
}
