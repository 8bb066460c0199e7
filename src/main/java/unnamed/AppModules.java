/*
 * Registers a MessageListFragment, an ImportListFragment and an ExportListFragment with the
 * inherited ActionContext, in that order, each time it is constructed.
 */
package unnamed;

public final class AppModules extends ActionContext {
    public AppModules() {
        ActionContext.addItemDefault(this, new MessageListFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new ImportListFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new ExportListFragment(), null, 2, null);
    }
}
