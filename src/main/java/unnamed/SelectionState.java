package unnamed;

/** How many of a volume's texts are ticked in the export screen's list: none, some or all. */
public enum SelectionState {
    NONE_SELECTED,
    PARTIAL_SELECTED,
    FULL_SELECTED
}
