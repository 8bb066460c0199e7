package unnamed;

public final class StateHolder2 extends DelegateFragment {
    /**
     * The WebDAV tab. Each instance starts with its own chain, holding the WebDAV page
     * (WebDavBackupsPart). setCachedEvents replaces the reference without copying it.
     */
    public ActionContext state = new ActionContext().addItem(new WebDavBackupsPart(), null);

    @Override
    public ActionContext getCachedEvents() {
        return this.state;
    }

    @Override
    public void setCachedEvents(ActionContext requestChain) {
        this.state = requestChain;
    }
}
