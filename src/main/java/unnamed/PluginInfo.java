package unnamed;

public interface PluginInfo {

    String getName();

    String getVersion();

    String getIdentifier();

    /**
     * Supplies AdRevenueData through a Thunk rather than as a value.
     */
    Thunk<AdRevenueData> getFactory();
}
