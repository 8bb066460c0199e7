package unnamed;

/** When a screen gets its colour mask: ALWAYS, ON_DARK (in the dark theme only) or DISABLED. */
public enum ActivityColorMaskMode {
    ALWAYS,
    ON_DARK,
    DISABLED
}
