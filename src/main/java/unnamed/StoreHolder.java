/*
 * Holds one Store and a ViewTreeCollector wrapping it, exposing both as StoreAccess.
 */
package unnamed;

public class StoreHolder {
    
    public final Store store = new Store();
    public final ViewTreeCollector storeWrapper = new ViewTreeCollector(store);
    
    public StoreAccess getWrapper() {
        return storeWrapper;
    }
    
    public StoreAccess getStore() {
        return store;
    }
}
