package unnamed;

public final class SessionChecks {
    /**
     * Returns the shared ExecutorDispatcher's defaultDispatcher() result; keeps no state of its
     * own.
     */
    public static final boolean isSessionActive() {
        return ExecutorDispatcher.getInstance().defaultDispatcher();
    }
}
