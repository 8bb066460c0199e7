package unnamed;

/**
 * Clears the bound [ResetState]'s target, removes its callback and then disables it.
 */
public final class ResetAction extends CallbackRunnable {
    public final ResetState state;

    public ResetAction(ResetState state) {
        // Only the state reference is kept. Its target is read when execute runs, not at
        // construction.
        this.state = (ResetState)state;
    }

    @Override
    public final void execute() {
        ResetHelper.clearCache(this.state.target);
        ResetHelper.setCallback(this.state.target, null);
        ResetHelper.setEnabled(this.state.target, false);
    }
}
