/*
 * Fills an ActionContext with six items in a fixed order and switches a registry default on for
 * this context partway through the sequence.
 */
package unnamed;

public final class DefaultSetup extends ActionContext {
    public DefaultSetup() {
        ActionContext.addItemDefault(this, new ContainerFragment(), null, 2, null);
        ActionContext.addItemDefault(this, new SetupEntryItem(), null, 2, null);
        ActionContext.addItemDefault(this, new StatusFragment(), null, 2, null);
        AppPreferences2 settings = MmkvConfigStore.getThrowValue();
        // Only the last three items are added while this flag is true; the first three are added
        // before it is set, and it is reset to false once all six are in.
        settings.getRegistry().setDefault(this, true);
        ActionContext.addItemDefault(this, new RecordCardItem(), null, 2, null);
        ActionContext.addItemDefault(this, new SetupDetailItem(), null, 2, null);
        ActionContext.addItemDefault(this, new SetupFooterItem(), null, 2, null);
        settings.getRegistry().setDefault(this, false);
    }
}
