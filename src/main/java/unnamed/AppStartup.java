/*
 * Registers a new ContentTabsFragment with this context through ActionContext.addItemDefault when
 * the object is built.
 */
package unnamed;

public final class AppStartup extends ActionContext {
    public AppStartup() {
        ActionContext.addItemDefault(this, new ContentTabsFragment(), null, 2, null);
    }
}
