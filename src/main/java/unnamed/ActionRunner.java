package unnamed;

/**
 * There is one abstract method, so a lambda or method reference can implement it.
 */
public interface ActionRunner {

    /**
     * Runs the action.
     */
    void perform();
}
