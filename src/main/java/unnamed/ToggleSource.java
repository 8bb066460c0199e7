package unnamed;

/**
 * A page part whose toggle gesture a ToggleController follows.
 */
public interface ToggleSource {
    void getData(TriggerListener listener);
}
