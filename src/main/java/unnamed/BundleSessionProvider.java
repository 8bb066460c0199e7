package unnamed;

/**
 * The backup screen's cloud tab: a fragment whose parts come from its chain, which it keeps
 * across its own re-creation.
 */
public final class BundleSessionProvider extends DelegateFragment {
    public ActionContext chain = new ActionContext();

    @Override
    public ActionContext getCachedEvents() {
        return this.chain;
    }

    @Override
    public void setCachedEvents(ActionContext chain) {
        this.chain = chain;
    }
}
