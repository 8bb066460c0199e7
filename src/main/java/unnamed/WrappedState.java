package unnamed;

public class WrappedState extends FlagSource {
    public final StateValue state;

    /**
     * The flag goes to FlagSource; this class only adds the held state.
     */
    public WrappedState(boolean z, StateValue state2) {
        super(z);
        this.state = state2;
    }

    public StateValue getState() {
        return this.state;
    }
}
