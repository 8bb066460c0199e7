package unnamed;

/**
 * Result of the most recent load. UNSET means no load has been attempted yet.
 */
public enum LoadStatus {
    /**
     * No load has been performed yet.
     */
    UNSET,

    /**
     * The load completed successfully.
     */
    OK,

    /**
     * An error occurred during loading.
     */
    ERROR,

}
