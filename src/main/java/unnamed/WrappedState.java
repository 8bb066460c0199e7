/*
 * Extends FlagSource with a StateValue, passing the boolean flag up to the base constructor.
 */
package unnamed;

public class WrappedState extends FlagSource {
    public final StateValue state;

    public WrappedState(boolean flag, StateValue state) {
        super(flag);
        this.state = state;
    }

    public StateValue getState() {
        return this.state;
    }
}
