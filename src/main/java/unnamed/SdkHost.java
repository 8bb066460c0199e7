/*
 * AdConfig that builds DefaultStringResolver, CoreStoreImpl and EmptyHandler instances up front;
 * initialize does nothing, and getTitle returns VERSION.
 */
package unnamed;

public class SdkHost implements AdConfig {
    /**
     * A mutable static, so changing it changes what every instance's getTitle returns.
     */
    public static String VERSION = "2.0.99";
    public final StringResolver3 ioBridge;
    public final SettingsSource transport;
    public final CoreStore storage;

    public SdkHost() {
        this.ioBridge = new DefaultStringResolver();
        this.storage = new CoreStoreImpl();
        this.transport = new EmptyHandler();
    }

    @Override
    public StringResolver3 getSource() { return ioBridge; }
    @Override
    public void initialize() {}
    @Override
    public String getTitle() { return VERSION; }
    @Override
    public SettingsSource getConfig() { return transport; }
}
