package unnamed;

/**
 * Holds {@link ByteLimits}, whose maximum of 127 equals {@link Byte#MAX_VALUE}.
 */
public interface ConstantHolder {
    /* Fields */
    ByteLimits LIMITS = ByteLimits.INSTANCE;

    final class ByteLimits {
        public static final ByteLimits INSTANCE;
        public static final int MAX_VALUE;

        static {
            INSTANCE = new ByteLimits();
            MAX_VALUE = 127;
        }

        public final int getMaxValue() {
            return MAX_VALUE;
        }
    }
}
