/*
 * Registers a fresh TabsFragment on itself through ActionContext.addItemDefault during
 * construction.
 */
package unnamed;

public final class DefaultSetup2 extends ActionContext {
    public DefaultSetup2() {
        ActionContext.addItemDefault(this, new TabsFragment(), null, 2, null);
    }
}
