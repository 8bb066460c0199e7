package unnamed;

public final class DefaultSetup extends RequestChain {
    public DefaultSetup() {
        RequestChain.addItem$default(this, new ContainerFragment(), null, 2, null);
        RequestChain.addItem$default(this, new SetupEntryItem(), null, 2, null);
        RequestChain.addItem$default(this, new StatusFragment(), null, 2, null);
        AppSettings settings = AppSettings.INSTANCE;
        settings.getRegistry().setActive(this, true);
        RequestChain.addItem$default(this, new RecordCardItem(), null, 2, null);
        RequestChain.addItem$default(this, new SetupDetailItem(), null, 2, null);
        RequestChain.addItem$default(this, new SetupFooterItem(), null, 2, null);
        settings.getRegistry().setActive(this, false);
    }
}
