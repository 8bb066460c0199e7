// Stand-in for the app's ad service: its store, which says whether ads are on and which ad
// networks' adapters it holds. Ads are on; the only networks are the ad SDK stand-ins, which fill
// no request.
package unnamed;

public final class AdsManager {
    public static final AdsManager INSTANCE = new AdsManager();
    public final Store store = new Store();

    public Store getStore() {
        return store;
    }

    public static final class Store {
        public boolean isEnabled() {
            return true;
        }

        public ComponentRegistry4 getRegistry() {
            return DefaultsHolder.INSTANCE;
        }
    }
}
