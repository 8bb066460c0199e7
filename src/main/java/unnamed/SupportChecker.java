package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * Some methods that might be useful to determine whether we support a certain authentication method or not.
 */
public interface SupportChecker {

    /**
     * Return true if the passed {@code authenticators} are supported on the device and there are recognition subjects
     * enrolled for them.
     *
     * @param authenticators Type of an alternative secure lock that is needed to activate.
     * @return Whether the verifier can accept such parameters when setting it up for verification.
     */
    public default boolean isAvailable(final int authenticators) {
        // Both checks must pass; if the authenticators are unsupported, hasEnrolled is never
        // called.
        return isSupported(authenticators) && hasEnrolled(authenticators);
    }

    /**
     * Return true if it is possible to use biometric method of authentication with the passed {@code authenticators}
     * available on the current device, no matter if there are recognition subjects enrolled.
     *
     * @param authenticators Type of an alternative secure lock that is needed to activate.
     * @return Whether the verifier can accept such parameters when setting it up for verification.
     */
    public boolean isSupported(final int authenticators);

    /**
     * Checks whether there are recognition subjects enrolled to the device, if they can be used to pass the
     * verification, such as fingerprints.
     *
     * @param authenticators Type of an alternative secure lock that is needed to activate.
     *
     * @return Whether there are subjects available in the system records.
     */
    public boolean hasEnrolled(final int authenticators);

    /**
     * Return true if the component was properly initialized.
     */
    public boolean isInitialized();

    /**
     * Returns the instance of the biometric verifier class that will be initialized using the passed activity, set of
     * parameters and an authentication level.
     *
     * @param activity       Activity to initialize the verifier with.
     * @param params         Parameters to initialize the verifier with.
     * @param authenticators Type of an alternative secure lock that is needed to activate.
     * @return Biometric prompt verifier.
     */
    public Listener verifier(FragmentActivity activity, BiometricParams params, final int authenticators);

    /** Backing method for {@link #hasEnrolled(int)} with default arguments. */
    public static boolean hasEnrolled(SupportChecker s, int value, int mask, Object o) {
        // A non-null last argument marks a super call with default arguments, which is rejected
        // here; false is returned only if throwUnsupported returns.
        if (o != null) {
            ErrorUtils3.throwUnsupported(
                    "Super calls with default arguments not supported in this target, function: hasEnrolled");
            return false;
        }
        // Bit 0 of the mask means the caller omitted the value, so Mode.WEAK's value replaces it;
        // mask 0 keeps the passed value.
        if ((mask & 1) != 0) value = Mode.WEAK.getValue();
        return s.hasEnrolled(value);
    }

    /** Backing method for {@link #isAvailable(int)} with default arguments. */
    public static boolean isAvailable(SupportChecker s, int value, int mask, Object o) {
        if (o != null) {
            ErrorUtils3.throwUnsupported(
                    "Super calls with default arguments not supported in this target, function: isAvailable");
            return false;
        }
        // Same default rule as hasEnrolled: bit 0 set means the value was omitted.
        if ((mask & 1) != 0) value = Mode.WEAK.getValue();
        return s.isAvailable(value);
    }

    /** Backing method for {@link #isSupported(int)} with default arguments. */
    public static boolean isSupported(SupportChecker s, int value, int mask, Object o) {
        if (o != null) {
            ErrorUtils3.throwUnsupported(
                    "Super calls with default arguments not supported in this target, function: isSupported");
            return false;
        }
        // Same default rule as hasEnrolled: bit 0 set means the value was omitted.
        if ((mask & 1) != 0) value = Mode.WEAK.getValue();
        return s.isSupported(value);
    }

    /** Backing method for {@link #verifier(FragmentActivity, BiometricParams, int)} with default arguments. */
    public static Listener verifier(SupportChecker s, FragmentActivity a, BiometricParams p, int v, int m, Object o) {
        if (o != null) {
            ErrorUtils3.throwUnsupported(
                    "Super calls with default arguments not supported in this target, function: verifier");
            return null;
        }
        // Here the defaulted argument is the third one, so its flag is bit 2 (value 4). For
        // example, mask 4 replaces v with Mode.WEAK's value, while masks 1 or 2 keep v.
        if ((m & 4) != 0) v = Mode.WEAK.getValue();
        return s.verifier(a, p, v);
    }

}
