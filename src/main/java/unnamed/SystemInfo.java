package unnamed;

/**
 * Helpers exposing information about the current runtime environment.
 */
public final class SystemInfo {

    /**
     * Processor count read once during class initialisation from
     * {@link Runtime#availableProcessors()}.
     */
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * @return the number of processors visible to the JVM.
     */
    public static final int getProcessorCount() {
        // Returns the value cached at class initialisation, so later changes in available
        // processors are not seen.
        return PROCESSOR_COUNT;
    }

    /**
     * Returns the system property for {@code key} as read by
     * {@link System#getProperty(String)}, or {@code null} when reading it
     * throws a {@link SecurityException}.
     */
    public static final String getSystemProperty(String key) {
        try {
            return System.getProperty(key);
        } catch (SecurityException securityException) {
            // A null here cannot be told apart from a property that is simply unset.
            return null;
        }
    }
}
