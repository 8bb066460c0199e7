package unnamed;

/** The fast-scroll thumb beside a list or the editor: none, or the simple bar. */
public enum ScrollerStyleMode {
    NONE,
    SIMPLE
}
