/*
 * Holds one process-wide static switch that isEnabled reads and code can write directly through
 * the public field.
 */
package unnamed;

@Deprecated
public class FeatureFlags {
    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean enabled;
}
