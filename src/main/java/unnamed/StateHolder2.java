package unnamed;

public final class StateHolder2 extends BaseFragment5 {
    /**
     * Each instance starts with its own chain. setState replaces the reference without copying it.
     */
    public ActionContext state = ActionContext.addItemDefault(
            new ActionContext(),
            new Clock2(),
            null,
            2,
            null
    );

    @Override
    public ActionContext getState() {
        return this.state;
    }

    @Override
    public void setState(ActionContext requestChain) {
        this.state = requestChain;
    }
}
