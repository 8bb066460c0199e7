/*
 * On construction, adds three components to the ActionContext, each through addItemDefault with
 * the same trailing default arguments.
 */
package unnamed;

public final class FeatureRegistry extends ActionContext {
    public FeatureRegistry() {
        ActionContext.addItemDefault(this, new PrintPreviewFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new PrinterDataComp(), null, 2, null);
        ActionContext.addItemDefault(this, new FeatureModule(), null, 2, null);
    }
}
