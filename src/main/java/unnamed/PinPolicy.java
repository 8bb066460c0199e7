package unnamed;

/**
 * The application PIN policy.
 *
 */
public enum PinPolicy {

    DEFAULT(0x0),

    NEVER(0x1),

    ONCE(0x2),

    ALWAYS(0x3);

    /**
     * The integer value of the policy.
     */
    public final int value;

    PinPolicy(int value) {
        this.value = value;
    }

    /**
     * Returns all pin policies.
     *
     * @return The array of all possible application pin policies.
     */
    public static PinPolicy[] all() {
        return new PinPolicy[]{DEFAULT, NEVER, ONCE, ALWAYS};
    }

    /**
     * Returns the enum value of the pin policy
     *
     * @param value The integer value to get the {@link PinPolicy} from.
     * @return The {@link PinPolicy}.
     */
    public static PinPolicy fromValue(int value) {
        // Looks up by ordinal, so each constant's value must equal its declaration position, 0 to
        // 3. Out-of-range input is logged and yields null.
        if (value < 0 || value >= values().length) {
            DebugLog.log("Not a valid PinPolicy :", value);
            return null;
        }
        return values()[value];
    }
}
