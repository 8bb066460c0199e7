/*
 * A Boolean config flag with a fixed deactivation key and a default of false. It is exposed as a
 * lazily created singleton. The getter is synchronized, so concurrent first calls get the same
 * instance.
 */
package unnamed;

public final class PerformanceCollectionFlag extends ConfigFlag<Boolean> {
    public static PerformanceCollectionFlag instance;

    public static synchronized PerformanceCollectionFlag getInstance() {
        PerformanceCollectionFlag instance = PerformanceCollectionFlag.instance;
        if (instance == null) {
            instance = new PerformanceCollectionFlag();
            PerformanceCollectionFlag.instance = instance;
        }
        return instance;
    }

    @Override
    public String getKey() {
        return "firebase_performance_collection_deactivated";
    }

    public Boolean getDefaultValue() {
        return false;
    }
}
