package unnamed;

/**
 * One biometric check bound to a screen: start and stop listening, report to the bound sink, and
 * clear for good.
 */
public interface BiometricVerifier {
    void start();

    void stop();

    /** Stops and refuses any later start. */
    void clear();

    boolean isRunning();

    /** The sink that hears the outcome of each attempt. */
    void bindTo(TextSink sink);
}
