package unnamed;

/**
 * Reports a theme attribute that a theme lacks (EditTextController's highlight colour), so the
 * missing attribute shows in the crash reports instead of failing.
 */
public final class MissingAttributeReporter {
    private MissingAttributeReporter() {
    }

    public static void report(String theme, int attr) {
        CrashHandler.INSTANCE.reportCrash(new IllegalStateException("Attribute 0x" + Integer.toHexString(attr) + " missing in " + theme), null);
    }
}
