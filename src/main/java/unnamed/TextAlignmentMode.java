package unnamed;

/** How the editor aligns its text; AUTO follows the text's own direction. */
public enum TextAlignmentMode {
    AUTO,
    CENTER,
    LEFT,
    RIGHT
}
