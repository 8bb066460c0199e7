package unnamed;

/** The size of the editor's bottom bar: SMALL, the default. */
public enum BottomBarSizeMode {
    SMALL
}
