package unnamed;

/**
 * Hears the outcome of a biometric attempt.
 */
public interface TextSink {
    void onSucceeded();

    /** A finger was read but not recognised. */
    void onFailed();

    void onHelp(int helpCode, CharSequence message);

    void onError(int errorCode, CharSequence message);
}
