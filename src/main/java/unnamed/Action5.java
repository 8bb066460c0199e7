package unnamed;

/**
 * Represents an action that can be performed.
 */
public interface Action5 {

    /**
     * Performs the action.
     */
    void perform();
}
