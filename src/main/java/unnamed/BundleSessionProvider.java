package unnamed;

/**
 * The backup screen's cloud tab: a fragment whose parts come from its chain, which it keeps
 * across its own re-creation. Its chain holds the cloud sign-in page (CloudBackupsPart, in the
 * place of CloudFragmentFactory, which is out of the build).
 */
public final class BundleSessionProvider extends DelegateFragment {
    public ActionContext chain = new ActionContext().addItem(new CloudBackupsPart(), null);

    @Override
    public ActionContext getCachedEvents() {
        return this.chain;
    }

    @Override
    public void setCachedEvents(ActionContext chain) {
        this.chain = chain;
    }
}
