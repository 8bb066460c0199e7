package unnamed;

/**
 * The link panel's parts (ConnectFragment): its toolbar with the help and the link's settings, and
 * the link's toggle and its address, user name and password.
 */
public final class LinkPanelParts extends ActionContext {
    public LinkPanelParts() {
        ActionContext.addItemDefault(this, new HelpFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new LinkStatusFragment(), null, 2, null);
    }
}
