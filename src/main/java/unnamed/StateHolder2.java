package unnamed;

public final class StateHolder2 extends BaseFragment5 {
    /**
     * Each instance starts with its own chain. setState replaces the reference without copying it.
     */
    public RequestChain state = RequestChain.createWithoutPool$default(
            new RequestChain(),
            new Clock2(),
            null,
            2,
            null
    );

    @Override
    public RequestChain getState() {
        return this.state;
    }

    @Override
    public void setState(RequestChain requestChain) {
        this.state = requestChain;
    }
}
