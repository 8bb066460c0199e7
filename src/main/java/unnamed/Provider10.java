package unnamed;

/**
 * Supplies the router of a class to a LazyInstance. A router it hands out belongs to that
 * LazyInstance, which onCreate records as the router's machine.
 */
public interface Provider10<T extends Router> {

    default void onCreate(Router service, LazyInstance<T> refOwner) {
        service.setMachine((LazyInstance<Router>) (LazyInstance) refOwner);
    }

    T getOrCreate(Class<T> cls, LazyInstance<T> refOwner);
}
