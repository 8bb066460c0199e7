/*
 * Registry of lazily built services, keyed by a ServiceKey made from a name and a type.
 * registerService adds a lazy only when its key is new, and otherwise reports through
 * Logger3.fail. resolve builds the key and goes through getService, which forces the stored lazy.
 * A missing key is reported through Logger4.fail.
 */
package unnamed;

import kotlin.reflect.KClass;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry2 implements ServiceLocator {
    public final ConcurrentHashMap<ServiceKey, Lazy<?>> services = new ConcurrentHashMap();

    public <T> void registerService(ServiceKey key, Lazy<? extends T> lazy) {
        key.getClass();
        lazy.getClass();

        // The check and the put are separate steps, so the first registration for a key is kept.
        if (!this.getServiceMap().containsKey(key)) {
            this.services.put(key, lazy);
        } else {
            Logger3.fail("Cannot have multiple identical services: ", key);
        }
    }

    @Override
    public <T> T resolve(String name, KClass type) {
        name.getClass();
        type.getClass();
        return this.getService(new ServiceKey(name, type));
    }

    @Override
    public <T> T getService(ServiceKey key) {
        key.getClass();
        Lazy<T> service = (Lazy)this.getServiceMap().get(key);
        if (service != null) {
            return (T)(service.getValue());
        } else {
            Logger4.fail("No service instance found for ", key);
            // If Logger4.fail returns normally, the caller gets null.
            return null;
        }
    }

    public Map<ServiceKey, Lazy<?>> getServiceMap() {
        return this.services;
    }
}
