package unnamed;

/** How the editor breaks long lines; SIMPLE is the platform's simple line breaking. */
public enum TextLineBreakMode {
    SIMPLE
}
