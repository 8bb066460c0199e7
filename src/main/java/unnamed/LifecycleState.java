/*
 * Lists the lifecycle stages from creation through saving instance state to destruction.
 */
package unnamed;

public enum LifecycleState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    SAVE_INSTANCE_STATE,
    DESTROYED;

    private LifecycleState() {
    }

    /**
     * Builds a new array on every call, in declaration order, so a caller changing it affects no
     * other caller.
     */
    public static LifecycleState[] getAll() {
        return new LifecycleState[]{CREATED, STARTED, RESUMED, PAUSED, STOPPED, SAVE_INSTANCE_STATE, DESTROYED};
    }
}
