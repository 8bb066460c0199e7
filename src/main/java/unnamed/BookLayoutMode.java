package unnamed;

/** How books are laid out in their tab: FLAT (a list, the default) or GRID (cover cards). */
public enum BookLayoutMode {
    FLAT,
    GRID
}
