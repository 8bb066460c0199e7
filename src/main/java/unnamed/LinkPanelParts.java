package unnamed;

/**
 * The link panel's parts (ConnectFragment): the link's toggle and its address, user name and
 * password.
 */
public final class LinkPanelParts extends ActionContext {
    public LinkPanelParts() {
        ActionContext.addItemDefault(this, new LinkStatusFragment(), null, 2, null);
    }
}
