/*
 * Default getSessionComponent fetches the host's StoreOwner component and returns its store.
 */
package unnamed;

public interface BaseComponent extends ComponentHost {
    default SessionComponent getSessionComponent() {
        return getComponent(StoreOwner.class).getStore();
    }
}
