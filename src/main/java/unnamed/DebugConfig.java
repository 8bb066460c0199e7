package unnamed;

/**
 * Switches the debug log on; it is off unless set.
 */
public final class DebugConfig {
    public static volatile boolean enabled;

    private DebugConfig() {
    }
}
