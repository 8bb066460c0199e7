/*
 * When constructed, registers three plugin objects in a fixed order through
 * ActionContext.addItemDefault, each with the same remaining arguments.
 */
package unnamed;

public final class PluginRegistry2 extends ActionContext {
    public PluginRegistry2() {
        ActionContext.addItemDefault(this, new TaskPlugin(), null, 2, null);
        ActionContext.addItemDefault(this, new RetryPlugin(), null, 2, null);
        ActionContext.addItemDefault(this, new ItemListFragment(), null, 2, null);
    }
}
