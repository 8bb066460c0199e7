package unnamed;

/** When a screen gets its colour mask: ALWAYS, ON_DARK (in the dark theme only) or DISABLED. */
public enum ActivityColorMaskMode {
    ALWAYS,
    ON_DARK,
    DISABLED;

    /** A mode that masks a screen is a pro feature: it takes effect only while pro is active. */
    public boolean requiresUnlock() {
        return this != DISABLED;
    }
}
